package Z5;

import kotlin.text.StringsKt;

/** The Kotlin runtime's StringsKt under its shortened name: S is contains(other, ignoreCase). */
public final class e_2 {
    private e_2() {
    }

    public static boolean S(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
