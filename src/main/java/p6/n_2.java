package p6;

import androidx.media3.extractor.ts.TsPayloadReader;

/** media3's TsPayloadReader.Factory under its shortened name, around a real one (e.g. DefaultTsPayloadReaderFactory). */
public final class n_2 {
    public final TsPayloadReader.Factory factory;

    public n_2(TsPayloadReader.Factory factory) {
        this.factory = factory;
    }
}
