package jvm;

/** kotlin.jvm.internal.Lambda under the name the code uses. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
