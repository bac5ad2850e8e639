package async;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines Dispatchers.IO under the name the history pages read. */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}
