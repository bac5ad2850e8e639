package app.mpegts;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;

/**
 * State of TsExtractor's duration search from the first and last PCR (media3's TsDurationReader,
 * which media3 does not publish): a = bytes searched at each end, b = PCR timestamp adjuster,
 * c = search buffer, d = search finished, e/f = first/last PCR read, g/h = first/last PCR,
 * i = duration in microseconds.
 */
final class s_2 {
    final int a = 112800;
    final TimestampAdjuster b = new TimestampAdjuster(0);
    final ParsableByteArray c = new ParsableByteArray();
    boolean d;
    boolean e;
    boolean f;
    long g = -9223372036854775807L;
    long h = -9223372036854775807L;
    long i = -9223372036854775807L;

    /** Ends the search: frees the buffer and rewinds the peek position. */
    int a(ExtractorInput input) {
        c.reset(Util.EMPTY_BYTE_ARRAY);
        d = true;
        input.resetPeekPosition();
        return 0;
    }
}
