/*
 * An event with its transport name, two clock readings, a payload, an optional code and metadata,
 * all fixed at construction; EventBuilder.build creates these.
 */
package transport;

import java.util.Map;

/** DataTransport's EventInternal. */
public final class Event {
    public final String transportName;
    public final long timestampMs;
    public final long uptimeMs;
    public final Payload payload;
    /**
     * Boxed, so null stands for an event with no code.
     */
    public final Integer code;
    public final Map metadata;

    public Event(String transportName, long timestampMs, long uptimeMs, Payload payload, Integer code, Map metadata) {
        this.transportName = transportName;
        this.timestampMs = timestampMs;
        this.uptimeMs = uptimeMs;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }
}
