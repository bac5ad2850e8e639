package g6;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread dispatcher under the short name a. */
public final class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
