package o0;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

/** media3's ParserException under its shortened name: a(cause, message) is createForMalformedContainer. */
public final class N_2 extends ParserException {
    private N_2(String message, Throwable cause) {
        super(message, cause, true, C.DATA_TYPE_MEDIA);
    }

    public static N_2 a(Throwable cause, String message) {
        return new N_2(message, cause);
    }
}
