package T5;

/** kotlin.jvm.internal.Lambda under its short name (the constructor takes the arity). */
public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    protected h_2(int arity) {
        super(arity);
    }
}
