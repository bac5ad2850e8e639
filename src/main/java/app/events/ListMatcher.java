/*
 * test is a plain contains on the given list, using the elements' equals, and kind is stored but
 * never changes the result.
 */
package app.events;

import java.util.List;
import java.util.function.Predicate;

/** Whether a value is in the list. */
public final class ListMatcher implements Predicate {
    public final List list;
    public final int kind;

    public ListMatcher(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return list.contains(value);
    }
}
