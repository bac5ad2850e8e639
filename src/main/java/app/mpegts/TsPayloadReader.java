/*
 * Receives kept TS packet payloads by PID: consume gets each packet with its flags, and reset
 * follows continuity breaks and seeks.
 */
package app.mpegts;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorOutput;

import com.google.android.gms.internal.ads.V2_2;

public interface TsPayloadReader {
    void init(r0.u_2 timeline, ExtractorOutput output, V2_2 config);

    /**
     * flags is 1 when payload unit start is set, plus 2 when the adaptation field marks random
     * access.
     */
    void consume(int flags, r0.p_2 data) throws ParserException;

    void reset();
}
