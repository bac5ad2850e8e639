package app.widget;

import android.content.Context;

/** Row divider of the tab pages. */
public final class ListDecoration extends M1.l_2 {
    public ListDecoration(Context context) {
        super(context);
    }
}
