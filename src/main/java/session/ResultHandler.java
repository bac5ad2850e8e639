package session;

/** media3-session internal: a result callback (type only). */
public interface ResultHandler {
}
