package session;

import android.os.Handler;

/** media3-session internal: the session implementation and its application handler. */
public class SessionHolder {
    public Handler handler;
}
