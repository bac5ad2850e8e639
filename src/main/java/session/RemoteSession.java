package session;

import android.os.Bundle;
import android.os.RemoteException;

/** media3-session internal: the remote session binder (IMediaSession). */
public interface RemoteSession {
    void sendCustomCommand(Object caller, int sequence, Bundle command, Bundle args) throws RemoteException;
}
