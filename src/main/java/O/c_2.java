package O;

import android.content.Intent;
import android.view.KeyEvent;

/** androidx.core's IntentCompat under its shortened name: m reads the media key event extra. */
public final class c_2 {
    private c_2() {
    }

    public static Object m(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
    }
}
