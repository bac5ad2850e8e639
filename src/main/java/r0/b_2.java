package r0;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

/** media3's Log and Assertions under one shortened name: s is Log.e, L is Log.w, f is checkArgument. */
public final class b_2 {
    private b_2() {
    }

    public static void s(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void L(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void f(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void m(boolean expression) {
        Assertions.checkState(expression);
    }
}
