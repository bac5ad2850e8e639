package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solvaro.R;

/** View binding of the city/genre row (layout choice_item): the row is its name TextView. */
public final class sn {
    public final TextView root;
    public final TextView nameView;

    private sn(TextView root) {
        this.root = root;
        this.nameView = root;
    }

    public static sn s(LayoutInflater inflater, ViewGroup parent) {
        return new sn((TextView) inflater.inflate(R.layout.choice_item, parent, false));
    }
}
