package M1;

import androidx.recyclerview.widget.ItemTouchHelper;

/** androidx ItemTouchHelper under its short name. */
public final class z_2 extends ItemTouchHelper {
    public z_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
