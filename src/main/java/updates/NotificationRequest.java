package updates;

/** media3-session internal: a notification update's service, request id and session. */
public final class NotificationRequest {
    public Object service;
    public int requestId;
    public Object session;
}
