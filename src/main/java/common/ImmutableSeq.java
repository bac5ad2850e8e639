/*
 * A read-only list backed by an array: AbstractList rejects add, set and remove, so only get and
 * size are served.
 */
package common;

import java.util.AbstractList;

/** An unmodifiable list (Guava ImmutableList). */
public final class ImmutableSeq extends AbstractList {
    private final Object[] items;

    ImmutableSeq(Object... items) {
        // Keeps the passed array itself, without copying it.
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
