/*
 * Walks a list of HLS playlist segments by index, giving each segment's absolute start and end
 * time and a DataSpec for its URL.
 */
package media.adaptive;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Segment;

import chunk.IndexedChunkCursor;

import java.util.List;

public final class SegmentIndex extends IndexedChunkCursor {
    public final long startOffsetUs;
    public final List segments;

    public SegmentIndex(long firstSegmentNum, List segments) {
        // Index range 0 to size - 1; an empty list gives 0 to -1.
        super(0L, segments.size() - 1);
        this.startOffsetUs = firstSegmentNum;
        this.segments = segments;
    }

    @Override
    public final long getEndTimeUs() {
        checkInBounds();
        Segment segment = (Segment) this.segments.get((int) this.currentIndex);
        // Times are offset-relative: startOffsetUs 10000000, relative start 4000000 and duration
        // 2000000 give an end of 16000000.
        return this.startOffsetUs + segment.relativeStartTimeUs + segment.durationUs;
    }

    @Override
    public final long getStartTimeUs() {
        checkInBounds();
        return this.startOffsetUs + ((Segment) this.segments.get((int) this.currentIndex)).relativeStartTimeUs;
    }

    /** The current segment's URL, which the playlist reader resolved. */
    @Override
    public final DataSpec getDataSpec() {
        checkInBounds();
        return new DataSpec(Uri.parse(((Segment) this.segments.get((int) this.currentIndex)).url));
    }
}
