package H5;

/** kotlin.Lazy under its short name: a() is getValue(). */
public final class g_2 {
    private final kotlin.Lazy<Object> lazy;

    public g_2(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    public Object a() {
        return lazy.getValue();
    }
}
