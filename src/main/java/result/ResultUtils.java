package result;

import kotlin.ResultKt;

/** kotlin.ResultKt.throwOnFailure under the name the coroutine bodies call. */
public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
