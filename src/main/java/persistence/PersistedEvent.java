/*
 * An immutable stored event: its database row id together with its destination and event.
 */
package persistence;

import transport.Destination;
import transport.Event;

/** DataTransport's PersistedEvent: row id, destination and event. */
public final class PersistedEvent {
    /**
     * The row id in the database.
     */
    public final long id;
    public final Destination destination;
    public final Event event;

    public PersistedEvent(long id, Destination destination, Event event) {
        this.id = id;
        this.destination = destination;
        this.event = event;
    }
}
