package scopes;

/** kotlinx.coroutines.CoroutineScope under the name EnableFlagsCoroutine uses. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
