// Stand-in for Cast's RemoteMediaClient (h pending requests, i listeners, l its logger) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package q3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class h_2 {
    public static final t3.b_2 l = new t3.b_2("RemoteMediaClient");
    public final List h = new ArrayList();
    public final Object i = new CopyOnWriteArrayList();
}
