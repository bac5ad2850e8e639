/*
 * Delegates each hostname check to HttpsURLConnection's default verifier.
 */
package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A {@link HostnameVerifier} that checks hostnames with the platform's default verifier.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    public final int kind;

    public PlatformHostnameVerifier(int i) {
        kind = i;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        switch (kind) {
            case 0:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
            default:
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
        }
    }
}
