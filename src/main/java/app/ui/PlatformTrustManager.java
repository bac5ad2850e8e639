/*
 * X509TrustManager that passes every client and server certificate check, and the accepted-issuers
 * query, to the platform's default X.509 trust manager. Each instance builds its own delegate at
 * construction, from a TrustManagerFactory for the default algorithm. Construction fails with
 * IllegalStateException if the factory cannot be set up or offers no X509TrustManager.
 */
package app.ui;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
    public final int kind;
    /**
     * The field initializer runs before the constructor body, so every new instance does its own
     * factory lookup.
     */
    private final X509TrustManager platformTrustManager = createPlatformTrustManager();

    public PlatformTrustManager(int i) {
        this.kind = i;
    }

    // certificates are checked by the platform's default trust store
    private static X509TrustManager createPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore is what makes the factory load the system's trust anchors.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used and any later ones are ignored.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // The checked exception becomes IllegalStateException, so the failure surfaces from
            // the constructor.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        switch (this.kind) {
            case 0:
                platformTrustManager.checkClientTrusted(x509CertificateArr, str);
                return;
            default:
                platformTrustManager.checkClientTrusted(x509CertificateArr, str);
                return;
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        switch (this.kind) {
            case 0:
                // When the delegate rejects a chain it throws CertificateException, which
                // propagates to the caller and fails the handshake.
                platformTrustManager.checkServerTrusted(x509CertificateArr, str);
                return;
            default:
                platformTrustManager.checkServerTrusted(x509CertificateArr, str);
                return;
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        switch (this.kind) {
            case 0:
                // Returns the delegate's list, which holds the CA certificates of the default
                // store.
                return platformTrustManager.getAcceptedIssuers();
            default:
                return platformTrustManager.getAcceptedIssuers();
        }
    }
}
