/*
 * An immutable pair: how many events were dropped, and why.
 */
package metrics;

/** DataTransport's LogEventDropped: count and reason. */
public final class DroppedEvent {
    /**
     * The number of events dropped for this reason.
     */
    public final long count;
    public final DropReason reason;

    public DroppedEvent(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
