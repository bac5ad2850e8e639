package metrics;

/** DataTransport's StorageMetrics: used and maximum bytes. */
public final class StorageUsage {
    public final long usedBytes;
    public final long maxBytes;

    public StorageUsage(long usedBytes, long maxBytes) {
        this.usedBytes = usedBytes;
        this.maxBytes = maxBytes;
    }
}
