package androidx.fragment.app;

import com.google.gson.internal.l_2;

/** Merged class: Gson collection object constructors (ComponentHolder). */
public class z_2 implements l_2 {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }
}
