package media.adaptive;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.BaseMediaChunkIterator;

import java.util.List;

import manifest.Segment;

public final class SegmentIndex extends BaseMediaChunkIterator {
    public final long startOffsetUs;
    public final List segments;

    /**
     * The first argument is stored as startOffsetUs and added to every segment time. An empty list
     * gives the index range 0..-1.
     */
    public SegmentIndex(long firstSegmentNum, List segments) {
        super(0L, segments.size() - 1);
        this.startOffsetUs = firstSegmentNum;
        this.segments = segments;
    }

    @Override
    public final long getChunkEndTimeUs() {
        checkInBounds();
        Segment segment = (Segment) this.segments.get((int) getCurrentIndex());
        // For example, offset 1000, relative start 2000 and duration 500 give an end of 3500.
        return this.startOffsetUs + segment.relativeStartTimeUs + segment.durationUs;
    }

    @Override
    public final long getChunkStartTimeUs() {
        checkInBounds();
        return this.startOffsetUs + ((Segment) this.segments.get((int) getCurrentIndex())).relativeStartTimeUs;
    }

    /** The current segment's URL, which the playlist reader resolved. */
    @Override
    public final DataSpec getDataSpec() {
        checkInBounds();
        return new DataSpec(Uri.parse(((Segment) this.segments.get((int) getCurrentIndex())).url));
    }
}
