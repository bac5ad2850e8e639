package core;

/** kotlin.Unit's value under the name the history pages read. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
