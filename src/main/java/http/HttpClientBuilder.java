package http;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/** OkHttp's client builder with the read and connect timeouts written as fields (ms, OkHttp's defaults 10 s). */
public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder;
    public int readTimeout;
    public int connectTimeout;

    public HttpClientBuilder() {
        this(new OkHttpClient.Builder(), 10_000, 10_000);
    }

    HttpClientBuilder(OkHttpClient.Builder builder, int readTimeout, int connectTimeout) {
        this.builder = builder;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    public HttpClientBuilder setSslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
        builder.sslSocketFactory(factory, trustManager);
        return this;
    }
}
