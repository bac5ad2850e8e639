package S5;

/** kotlin.jvm.functions.Function0 under its short name: b() is invoke(). */
public interface a_2 {
    Object b();
}
