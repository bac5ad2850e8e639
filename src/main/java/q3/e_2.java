package q3;

import kotlin.ResultKt;

/** kotlin.ResultKt.throwOnFailure under the name G. */
public final class e_2 {
    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
