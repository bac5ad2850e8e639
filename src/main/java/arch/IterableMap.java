package arch;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

/** androidx SafeIterableMap: entries in insertion order and the live iterators. */
public final class IterableMap {
    public final LinkedHashMap entries = new LinkedHashMap();
    public final WeakHashMap iterators = new WeakHashMap();
}
