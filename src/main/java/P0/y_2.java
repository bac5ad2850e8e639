package P0;

import android.os.Handler;

/** media3's AudioRendererEventListener.EventDispatcher under its shortened name: a is its handler. */
public class y_2 {
    public Handler a;
}
