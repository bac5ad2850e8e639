package units;

/** kotlin.Unit under the name EnableFlagsCoroutine uses: a is Unit.INSTANCE. */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
