package async;

/** A kotlinx CoroutineScope made by CoroutineBuilders.createScope. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
