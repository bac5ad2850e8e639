package coroutines;

/** kotlin.coroutines.Continuation under the name EnableFlagsCoroutine uses. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
