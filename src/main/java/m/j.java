package m;

import android.view.MenuItem;

/** appcompat's MenuBuilder.Callback under its shortened name (f = onMenuItemSelected, l = onMenuModeChange). */
public interface j {
    boolean f(l_2 menu, MenuItem item);

    void l(l_2 menu);
}
