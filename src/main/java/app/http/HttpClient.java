package app.http;

import okhttp3.OkHttpClient;

/** An OkHttp client built from a builder (OkHttpClient(builder), under the name StationsDownloader calls). */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(OkHttpClient.Builder builder) {
        this.client = builder.build();
    }
}
