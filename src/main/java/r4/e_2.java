package r4;

import java.util.Arrays;

import timber.log.Timber;

/** Timber's Forest under its shortened name; w logs the arguments it is given (the calls lost their message). */
public class e_2 {
    public e_2() {
    }

    public static void w(Object[] args) {
        Timber.Forest.d(Arrays.toString(args));
    }
}
