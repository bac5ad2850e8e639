package metrics;

import java.util.List;

/** DataTransport's LogSourceMetrics: source name and its dropped events. */
public final class SourceMetrics {
    public final String source;
    public final List dropped;

    public SourceMetrics(String source, List dropped) {
        this.source = source;
        this.dropped = dropped;
    }
}
