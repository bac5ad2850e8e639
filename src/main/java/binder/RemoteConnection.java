package binder;

/** Mobile Ads internal remote-service connection (Mobile Ads is not served). */
public interface RemoteConnection {
    void disconnect();
}
