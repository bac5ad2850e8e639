package com.google.android.gms.internal.ads;

import androidx.media3.extractor.ts.TsPayloadReader;

/** media3's TsPayloadReader.TrackIdGenerator under its shortened name, around the real one. */
public final class V2_2 {
    public final TsPayloadReader.TrackIdGenerator generator;

    public V2_2(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.generator = new TsPayloadReader.TrackIdGenerator(programNumber, firstTrackId, trackIdIncrement);
    }
}
