package app.mpegts;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

/**
 * Receives the payloads of one PID; reset is called on seeks and continuity gaps.
 */
public interface TsPayloadReader {
    void init(TimestampAdjuster timeline, ExtractorOutput output, TrackIdGenerator config);

    void consume(int flags, ParsableByteArray data) throws ParserException;

    void reset();
}
