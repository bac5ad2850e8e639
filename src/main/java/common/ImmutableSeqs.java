/*
 * Wraps one item in a one-element list; a null item becomes that element.
 */
package common;

/** ImmutableList.of. */
public final class ImmutableSeqs {
    public static ImmutableSeq of(Object item) {
        return new ImmutableSeq(item);
    }
}
