package app.mpegts;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

/**
 * TsExtractor's seek map: a binary search over the stream's PCRs, as media3's TsBinarySearchSeeker
 * (not public in media3), which searches from time 0; b is its seek map, d the pending seek
 * operation (null when none), a(input, holder) is handlePendingSeek and c(timeUs) is
 * setSeekTargetUs. The converter argument stands for media3's default converter.
 */
public final class TsBinarySearchSeeker extends BinarySearchSeeker {
    public final SeekMap b;
    public Object d;

    public TsBinarySearchSeeker(r4.e_2 converter, TsPcrSeeker pcrSeeker, long durationUs, long ceilingTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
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
        b = getSeekMap();
    }

    public int a(ExtractorInputWrapper input, PositionHolder holder) throws IOException {
        PositionHolder position = new PositionHolder();
        int result = handlePendingSeek(input.input, position);
        holder.position = position.position;
        d = seekOperationParams;
        return result;
    }

    public void c(long timeUs) {
        setSeekTargetUs(timeUs);
        d = seekOperationParams;
    }
}
