package N;

import android.view.View;
import androidx.core.view.ViewCompat;

/** ViewCompat.setElevation under the short name s. */
public final class F_2 {
    public static void s(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
