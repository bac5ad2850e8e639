package app.ui.list;

import androidx.fragment.app.G_2;
import androidx.lifecycle.t_2;
import androidx.viewpager2.adapter.d_2;

public final class FragmentCountPagerAdapter extends d_2 {
  public final int count;
  
  public FragmentCountPagerAdapter(G_2 manager, t_2 lifecycle, int count) {
    super(manager, lifecycle);
    this.count = count;
  }
  
  /**
   * Returns the page count fixed at construction. It never changes afterwards.
   */
  public final int a() {
    return this.count;
  }
}
