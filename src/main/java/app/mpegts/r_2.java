package app.mpegts;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.SectionReader;

import com.google.android.gms.internal.ads.V2_2;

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
    public void init(r0.u_2 timeline, ExtractorOutput output, V2_2 config) {
        reader.init(timeline.adjuster, output, config.generator);
    }

    @Override
    public void consume(int flags, r0.p_2 data) throws ParserException {
        ParsableByteArray view = data.view();
        try {
            reader.consume(view, flags);
        } catch (ParserException e) {
            throw ParserException.createForMalformedContainer(e.getMessage(), e);
        }
        data.b = view.getPosition();
    }

    @Override
    public void reset() {
        reader.seek();
    }
}
