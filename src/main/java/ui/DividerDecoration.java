package ui;

import android.content.Context;

/** Row divider of the recent page. */
public final class DividerDecoration extends M1.l_2 {
    public DividerDecoration(Context context) {
        super(context);
    }
}
