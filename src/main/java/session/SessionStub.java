package session;

import android.os.Bundle;

/** media3-session internal: the session stub and its session callback. */
public class SessionStub {
    public Callback callback;

    public interface Callback {
        Object onCustomCommand(ControllerRef controller, CustomCommand command, Bundle args);
    }
}
