package results;

/** kotlin.ResultKt.throwOnFailure under the name the coroutine bodies call. */
public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.io.CloseableKt.closeFinally: closes, keeping the cause's exception first. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
