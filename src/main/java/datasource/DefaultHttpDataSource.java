/*
 * Builds one media3 HTTP source from its settings and hands every call to it through
 * ForwardingDataSource.
 */
package datasource;

import com.google.android.gms.internal.ads.sn;

/** media3's DefaultHttpDataSource from its user agent, timeouts (ms), redirect choice and request properties. */
public final class DefaultHttpDataSource extends ForwardingDataSource {
    public DefaultHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, sn requestProperties) {
        // The request properties are read once, here; the factory creates one source, which super
        // keeps for this object's whole life.
        super(new androidx.media3.datasource.DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeoutMillis).setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
                .setDefaultRequestProperties(requestProperties.properties.getSnapshot()).createDataSource());
    }
}
