// Stand-in for androidx.mediarouter's MediaRouteButton (the mediarouter library is not served here):
// a plain view that the Cast stand-in can wire; with no cast devices it does nothing.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
