package app.mpegts;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.SectionReader;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

/**
 * Hands one PID's packets to a media3 payload reader: a SectionReader around a table reader (the
 * PAT/PMT reader), or a PES reader that the payload reader factory made.
 */
public final class r_2 implements TsPayloadReader {
    public final androidx.media3.extractor.ts.TsPayloadReader reader;

    public r_2(SectionPayloadReader tableReader) {
        this(new SectionReader(tableReader));
    }

    public r_2(androidx.media3.extractor.ts.TsPayloadReader reader) {
        this.reader = reader;
    }

    @Override
    public void init(TimestampAdjuster timeline, ExtractorOutput output, TrackIdGenerator config) {
        reader.init(timeline, output, config);
    }

    @Override
    public void consume(int flags, ParsableByteArray data) throws ParserException {
        reader.consume(data, flags);
    }

    @Override
    public void reset() {
        reader.seek();
    }
}
