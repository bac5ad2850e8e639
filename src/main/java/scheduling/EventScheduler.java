/*
 * Pairs the event store with a WorkScheduler, which is asked to schedule an upload for a
 * destination.
 */
package scheduling;

import transport.Destination;

/** DataTransport's DefaultScheduler: the event store and the upload scheduler. */
public final class EventScheduler {
    /**
     * The event store, typed here as Object.
     */
    public final Object eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(Object eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    public interface WorkScheduler {
        /**
         * attempt carries the retry count through, and force is passed along with it.
         */
        void schedule(Destination destination, int attempt, boolean force);
    }
}
