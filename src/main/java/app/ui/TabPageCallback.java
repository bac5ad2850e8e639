/*
 * Keeps the tab row in step with the pager: when a page becomes selected, the tab at the same
 * position is selected too.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.solvaro.GlavniActivity;

/** Page-change callback of the main screen's pager: the shown page selects its tab. */
public final class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final GlavniActivity activity;
    public final int kind;

    public TabPageCallback(GlavniActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout.Tab tab = activity.binding.tabLayout.getTabAt(position);
        // getTabAt returns null for a position outside the tabs, so such a page changes nothing.
        if (tab != null) {
            tab.select();
        }
    }
}
