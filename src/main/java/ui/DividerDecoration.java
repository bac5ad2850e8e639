package ui;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

/** Row divider of the recent page. */
public final class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
