package common;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Set;

/** Guava's ImmutableSet under this name: create(n, values...) is the set of the first n values. */
public final class OptionSet extends ForwardingSet<String> {
    private final ImmutableSet<String> values;

    private OptionSet(ImmutableSet<String> values) {
        this.values = values;
    }

    public static OptionSet create(int count, String... values) {
        return new OptionSet(ImmutableSet.copyOf(Arrays.copyOf(values, count)));
    }

    @Override
    protected Set<String> delegate() {
        return values;
    }
}
