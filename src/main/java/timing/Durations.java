package timing;

import java.util.concurrent.TimeUnit;

/** A duration in whole milliseconds, as OkHttp's timeouts take it. */
public final class Durations {
    private Durations() {
    }

    public static int toMillis(long duration, TimeUnit unit) {
        long millis = unit.toMillis(duration);
        if (duration < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout out of range");
        }
        return (int) millis;
    }
}
