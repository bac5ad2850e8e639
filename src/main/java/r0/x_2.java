package r0;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

/** media3's Util under its shortened name: H is handlePlayButtonAction. */
public final class x_2 {
    private x_2() {
    }

    public static boolean H(Object player) {
        return Util.handlePlayButtonAction((Player) player);
    }
}
