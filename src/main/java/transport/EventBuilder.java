/*
 * Mutable fields collected before building; each build call makes a new Event from the values
 * current at that moment.
 */
package transport;

import java.util.Map;

/** DataTransport's EventInternal.Builder. */
public final class EventBuilder {
    public Map metadata;
    public String transportName;
    public long timestampMs;
    public long uptimeMs;
    public Integer code;
    /**
     * Can be set only through setPayload; if it is never set, build passes null.
     */
    private Payload payload;

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public Event build() {
        return new Event(transportName, timestampMs, uptimeMs, payload, code, metadata);
    }
}
