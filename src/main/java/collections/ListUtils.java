package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin's toList under the name the favourites save calls. */
public final class ListUtils {
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
