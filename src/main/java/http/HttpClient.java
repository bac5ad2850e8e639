package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** An OkHttp client made from a builder whose timeouts are fields (ms). */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        this.client = builder.builder.readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS).build();
    }

    /** A builder that starts from this client's settings. */
    public HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(client.newBuilder(), client.readTimeoutMillis(), client.connectTimeoutMillis());
    }
}
