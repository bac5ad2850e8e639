/*
 * Walks the map's entries in insertion order, delegating each call to one iterator over the
 * LinkedHashMap that is taken in the constructor.
 */
package arch;

import java.util.Iterator;

/** androidx SafeIterableMap's iterator over its entries. */
public final class EntryIterator implements Iterator {
    private final Iterator entries;

    public EntryIterator(IterableMap map) {
        this.entries = map.entries.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
