package bindings;

import android.view.View;

/** ViewBindings.findChildViewById under the package name the history page imports. */
public final class ViewBindings {
    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
