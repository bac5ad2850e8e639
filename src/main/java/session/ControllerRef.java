package session;

/** media3-session internal: a connected controller (MediaSession.ControllerInfo). */
public class ControllerRef {
}
