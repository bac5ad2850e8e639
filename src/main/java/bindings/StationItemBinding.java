/*
 * Holds one station row's root layout, its image view and three text views. All are set once in
 * the constructor so the row can be filled without looking them up again.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of the station row (layout station_item). */
public final class StationItemBinding {
    public final LinearLayout root;
    public final ImageView imgIcon;
    public final TextView txtImeStanice;
    public final TextView txtZanrovi;
    public final TextView txtZemlja;

    public StationItemBinding(LinearLayout root, ImageView imgIcon, TextView txtImeStanice, TextView txtZanrovi, TextView txtZemlja, int kind) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.txtImeStanice = txtImeStanice;
        this.txtZanrovi = txtZanrovi;
        this.txtZemlja = txtZemlja;
    }
}
