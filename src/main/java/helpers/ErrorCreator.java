package helpers;

import com.google.gson.internal.l_2;

/** Gson's object constructor that throws the given message. */
public final class ErrorCreator implements l_2 {
    public final String message;
    public final boolean flag;
    public final int kind;

    public ErrorCreator(String message, boolean flag, int kind) {
        this.message = message;
        this.flag = flag;
        this.kind = kind;
    }
}
