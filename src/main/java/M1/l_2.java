package M1;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

/** Row divider of the station lists: a vertical DividerItemDecoration. */
public class l_2 extends DividerItemDecoration {
    public l_2(Context context) {
        super(context, VERTICAL);
    }
}
