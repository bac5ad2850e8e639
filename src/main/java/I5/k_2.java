package I5;

import kotlin.collections.CollectionsKt;

/** kotlin's collectionSizeOrDefault(iterable, 10) under the short name Z. */
public final class k_2 {
    public static int Z(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
