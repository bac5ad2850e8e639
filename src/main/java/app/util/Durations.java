package app.util;

import java.util.concurrent.TimeUnit;

/** A duration in whole milliseconds, as OkHttp's timeouts take it (the name StationsDownloader calls). */
public final class Durations {
    private Durations() {
    }

    public static int toMillis(long duration, TimeUnit unit) {
        return (int) unit.toMillis(duration);
    }
}
