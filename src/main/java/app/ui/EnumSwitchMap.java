/*
 * Lookup table sized to ItemSwipeCallback's value count, in which ordinal 0 maps to case 1 and
 * every other ordinal stays 0.
 */
package app.ui;

import app.data.ItemSwipeCallback;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$data$ItemSwipeCallback;

    static {
        int[] iArr = new int[ItemSwipeCallback.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$data$ItemSwipeCallback = iArr;
    }
}
