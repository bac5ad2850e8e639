package binding;

import java.util.Map;

import transport.Event;
import transport.Payload;

/** DataTransport's EventInternal.Builder under its merged name. */
public final class PaymentBinding {
    public Map metadata;
    public String transportName;
    public long timestampMs;
    public long uptimeMs;
    public Integer code;
    private Payload payload;

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public Event build() {
        return new Event(transportName, timestampMs, uptimeMs, payload, code, metadata);
    }
}
