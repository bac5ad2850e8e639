package app.mpegts;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.SectionReader;

import com.google.android.gms.internal.ads.V2_2;

import o0.N_2;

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
    public void init(r0.u_2 timeline, R0.r_2 output, V2_2 config) {
        reader.init(timeline.adjuster, output, config.generator);
    }

    @Override
    public void consume(int flags, r0.p_2 data) throws N_2 {
        ParsableByteArray view = data.view();
        try {
            reader.consume(view, flags);
        } catch (ParserException e) {
            throw N_2.a(e, e.getMessage());
        }
        data.b = view.getPosition();
    }

    @Override
    public void reset() {
        reader.seek();
    }
}
