package com.google.gson.internal;

import java.lang.reflect.Type;

/** Gson's EnumSet (kind 0) / EnumMap (kind 1) object constructors. */
public final class e_2 implements l_2 {
    public final Type type;
    public final int kind;

    public e_2(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }
}
