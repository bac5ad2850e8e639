package selection;

import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import chunk.ChunkCursor;

import java.util.List;

import mediatypes.TrackGroupInfo;

/**
 * media3's BaseTrackSelection under its shortened name: isExcluded is isTrackExcluded, and
 * updateSelectedTrack is handed the chunk iterators under their shortened name.
 */
public abstract class BaseSelection extends BaseTrackSelection {
    public BaseSelection(TrackGroupInfo group, int[] tracks) {
        super(group.group, tracks);
    }

    public final boolean isExcluded(int index, long nowMs) {
        return isTrackExcluded(index, nowMs);
    }

    public abstract void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
            List queue, ChunkCursor[] iterators);

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
            List<? extends MediaChunk> queue, MediaChunkIterator[] iterators) {
        ChunkCursor[] cursors = new ChunkCursor[iterators.length];
        for (int i = 0; i < iterators.length; i++) {
            cursors[i] = new ChunkCursor(iterators[i]);
        }
        updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, cursors);
    }
}
