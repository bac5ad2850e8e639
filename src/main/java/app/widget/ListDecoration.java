package app.widget;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

/** Row divider of the tab pages. */
public final class ListDecoration extends DividerItemDecoration {
    public ListDecoration(Context context) {
        super(context, VERTICAL);
    }
}
