package session;

import java.util.concurrent.Executor;

/** media3-session internal: the notification manager and its main executor. */
public class SessionService {
    public Executor executor;
}
