package session;

/** media3-session internal: the session stub holding its session. */
public class SessionManager {
    public SessionHolder holder;
}
