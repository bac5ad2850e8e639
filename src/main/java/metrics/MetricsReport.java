/*
 * An immutable metrics report: the time window it covers, the per-source drop lists, storage
 * usage, and the namespace it is reported under.
 */
package metrics;

import java.util.List;

/** DataTransport's ClientMetrics. */
public final class MetricsReport {
    public final UploadWindow window;
    /**
     * A raw list; SourceMetrics is what this package defines to fill it.
     */
    public final List sources;
    public final StorageSummary global;
    /**
     * The namespace string identifying whose metrics these are.
     */
    public final String namespace;

    public MetricsReport(UploadWindow window, List sources, StorageSummary global, String namespace) {
        this.window = window;
        this.sources = sources;
        this.global = global;
        this.namespace = namespace;
    }
}
