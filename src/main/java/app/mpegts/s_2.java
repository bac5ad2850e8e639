package app.mpegts;

import androidx.media3.common.util.Util;

/**
 * State of TsExtractor's duration search from the first and last PCR (media3's TsDurationReader,
 * which media3 does not publish): a = bytes searched at each end, b = PCR timestamp adjuster,
 * c = search buffer, d = search finished, e/f = first/last PCR read, g/h = first/last PCR,
 * i = duration in microseconds.
 */
final class s_2 {
    final int a = 112800;
    final r0.u_2 b = new r0.u_2(0);
    final r0.p_2 c = new r0.p_2();
    boolean d;
    boolean e;
    boolean f;
    long g = -9223372036854775807L;
    long h = -9223372036854775807L;
    long i = -9223372036854775807L;

    /** Ends the search: frees the buffer and rewinds the peek position. */
    int a(ExtractorInputWrapper input) {
        c.F(0, Util.EMPTY_BYTE_ARRAY);
        d = true;
        input.input.resetPeekPosition();
        input.G = 0;
        return 0;
    }
}
