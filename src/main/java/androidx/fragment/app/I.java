package androidx.fragment.app;

import com.google.gson.internal.l_2;

/** Gson collection object constructors merged into this name. */
public final class I implements l_2 {
    public final int kind;

    public I(int kind) {
        this.kind = kind;
    }
}
