package views;

import android.view.View;

/** View lookups of the screens' bindings (what ViewBindings.findChildViewById does). */
public final class PlaybackControl {

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    public static View findChild(View root, int id) {
        return root.findViewById(id);
    }
}
