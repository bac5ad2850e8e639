package A6;

import android.view.View;

/** ViewBindings.findChildViewById under the short name j. */
public final class a_2 {
    public static View j(View root, int id) {
        return root.findViewById(id);
    }
}
