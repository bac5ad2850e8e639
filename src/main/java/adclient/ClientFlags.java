package adclient;

import java.util.HashMap;
import java.util.Map;

/** Mobile Ads internal flag store (Mobile Ads is not served): flag → value. */
public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    public final Map flags = new HashMap();
}
