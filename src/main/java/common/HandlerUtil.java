package common;

import android.os.Handler;
import android.os.Looper;

/** media3's Util.postOrRun: runs at once on the handler's thread, else posts. */
public final class HandlerUtil {
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
