package intrinsics;

/** kotlin's COROUTINE_SUSPENDED marker under the name the history page compares with. */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
