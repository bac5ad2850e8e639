package V0;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

import N3.Z;

import R0.e_2;

import java.io.IOException;

/**
 * The app's class under this name in its MPEG-TS role (TsExtractor's seek map): a binary search
 * over the stream's PCRs, as media3's TsBinarySearchSeeker (not public in media3), which searches
 * from time 0; b is its seek map. The converter argument stands for media3's default converter.
 */
public final class a_2 extends R0.j {
    public final e_2 b;

    public a_2(r4.e_2 converter, Z pcrSeeker, long durationUs, long ceilingTimePosition, long floorBytePosition,
            long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(new DefaultSeekTimestampConverter(), new TimestampSeeker() {
            @Override
            public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetUs) throws IOException {
                return pcrSeeker.searchForTimestamp(input, targetUs);
            }

            @Override
            public void onSeekFinished() {
                pcrSeeker.onSeekFinished();
            }
        }, durationUs, 0L, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame,
                minimumSearchRange);
        SeekMap seekMap = getSeekMap();
        b = new e_2() {
            @Override
            public boolean isSeekable() {
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }

            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                return seekMap.getSeekPoints(timeUs);
            }
        };
    }
}
