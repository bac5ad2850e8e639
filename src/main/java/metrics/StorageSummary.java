/*
 * Wraps one StorageUsage as the report's global section.
 */
package metrics;

/** DataTransport's GlobalMetrics. */
public final class StorageSummary {
    /**
     * Used and maximum bytes.
     */
    public final StorageUsage storage;

    public StorageSummary(StorageUsage storage) {
        this.storage = storage;
    }
}
