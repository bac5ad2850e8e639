/*
 * Immutable record of where an event goes: a backend name, a priority and extra bytes.
 */
package transport;

import format.EventPriority;

/** DataTransport's TransportContext: backend, priority and extras. */
public final class Destination {
    public final String backendName;
    public final EventPriority priority;
    /**
     * The array is stored as passed, so later changes the caller makes to it show through here.
     */
    public final byte[] extras;

    public Destination(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
