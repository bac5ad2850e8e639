package N;

import java.util.WeakHashMap;

/** ViewCompat's map of view ids under the short name a. */
public final class S_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
