package async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' CoroutineScope(context), launch and withContext under the names the history pages call. */
public final class CoroutineBuilders {
    public static CoroutineScope createScope(CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope scope = b6.y_2.a(context);
        return scope::getCoroutineContext;
    }

    public static Job launch(CoroutineScope scope, Function2 block) {
        return b6.y_2.l(scope, block);
    }

    public static Object withContext(Continuation continuation, CoroutineContext context, Function2 block) {
        return b6.y_2.r(continuation, context, block);
    }
}
