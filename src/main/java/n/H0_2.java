package n;

import android.view.MenuItem;

/** appcompat's MenuItemHoverListener under its shortened name (g = onItemHoverEnter, o = onItemHoverExit). */
public interface H0_2 {
    void g(m.l_2 menu, m.n_2 item);

    void o(m.l_2 menu, MenuItem item);
}
