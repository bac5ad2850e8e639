package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers under the name EqualizerView uses. */
public final class Lists {
    private Lists() {
    }

    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
