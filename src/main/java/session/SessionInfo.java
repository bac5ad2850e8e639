package session;

/** media3-session internal: a session (type only). */
public class SessionInfo {
}
