package session;

import android.os.RemoteException;

/** media3-session internal: a call on the remote session. */
public interface RemoteTask {
    void sendBundle(RemoteSession session, int sequence) throws RemoteException;
}
