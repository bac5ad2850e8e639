package session;

/** media3-session internal: a media-item list callback (type only). */
public interface ListHandler {
}
