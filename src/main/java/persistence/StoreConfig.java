/*
 * Holds the event store's size limits: total database storage and the largest blob kept inline.
 */
package persistence;

/** DataTransport's EventStoreConfig: storage and inline-blob limits. */
public final class StoreConfig {
    /**
     * 10485760 bytes is 10 MiB of storage, and 81920 bytes is 80 KiB per blob.
     */
    public static final StoreConfig DEFAULT = new StoreConfig(10485760L, 81920);
    public final long maxStorageBytes;
    public final int maxBlobBytes;

    public StoreConfig(long maxStorageBytes, int maxBlobBytes) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxBlobBytes = maxBlobBytes;
    }
}
