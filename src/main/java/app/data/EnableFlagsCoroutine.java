/*
 * Runs as a suspend lambda. invoke builds a fresh instance through m and starts it with o, whose
 * body runs straight through without suspending.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import lambdas.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import util.AppState;

// Coroutine body that sets the playing, buffering, recording and service flags.
public final class EnableFlagsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public EnableFlagsCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnableFlagsCoroutine) m((Continuation) continuation, (CoroutineScope) scope)).o(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation continuation, Object value) {
        // Ignores value and binds a new arity-2 instance to the given continuation, so every
        // invoke runs its own copy.
        return new EnableFlagsCoroutine(2, continuation);
    }

    @Override
    public final Object o(Object result) {
        // Rethrows the exception if the coroutine was resumed with a failure result, so in that
        // case no flag changes.
        ResultKt.throwOnFailure(result);
        AppState.get().playingState.f(Boolean.TRUE);
        AppState.get().bufferingState.f(Boolean.TRUE);
        AppState.get().recordingState.f(Boolean.TRUE);
        AppState.get().serviceState.f(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
