package util;

import android.os.Build;
import android.os.Handler;

import common.HandlerUtil;

/** media3's Util: SDK level and postOrRun. */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return HandlerUtil.postOrRun(handler, runnable);
    }
}
