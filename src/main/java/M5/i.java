/*
 * Subclasses supply m and o, and the final overrides route kotlin's coroutine machinery into them,
 * so a subclass cannot override create or invokeSuspend directly.
 */
package M5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** kotlin's SuspendLambda with create as m(completion, value) and invokeSuspend as o(result). */
public abstract class i extends SuspendLambda {
    public i(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation m(Continuation completion, Object value);

    public abstract Object o(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The arguments are swapped here: m receives the completion first and the value second.
        return m(completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return o(result);
    }
}
