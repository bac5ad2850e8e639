package r4;

import java.util.Arrays;

import timber.log.Timber;

/** Timber's Forest under its shortened name; w logs the arguments it is given (the calls lost their message). */
public class e_2 {
    public e_2() {
    }

    /** TsExtractor's seek-time converter slot (TsBinarySearchSeeker uses media3's default converter). */
    public e_2(int kind) {
    }

    public static void w(Object[] args) {
        Timber.Forest.d(Arrays.toString(args));
    }

    public static void u(Object[] args) {
        Timber.Forest.e(Arrays.toString(args));
    }
}
