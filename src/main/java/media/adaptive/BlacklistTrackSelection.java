/*
 * Keeps a fixed track choice within a media3 track group and changes it only when that track has
 * been excluded, then moving to the lowest-bitrate track still allowed.
 */
package media.adaptive;

import android.os.SystemClock;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

public final class BlacklistTrackSelection extends BaseTrackSelection {
    public int selectedIndex;

    public BlacklistTrackSelection(TrackGroup tg, int[] tracks) {
        super(tg, tracks);
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final void updateSelectedTrack(long now, long chunkDurationUs, long availableDurationUs,
            List<? extends MediaChunk> queue, MediaChunkIterator[] acks) {
        long currentTime = SystemClock.elapsedRealtime();
        boolean isCurrentBlocked = isTrackExcluded(this.selectedIndex, currentTime);
        if (isCurrentBlocked) {
            // BaseTrackSelection orders tracks by decreasing bandwidth, so scanning down from
            // length - 1 tries the lowest bitrate first; e.g. 4 tracks with 1 and 3 excluded
            // select index 2.
            for (int i = this.length - 1; i >= 0; i--) {
                if (!isTrackExcluded(i, currentTime)) {
                    this.selectedIndex = i;
                    return;
                }
            }
            // Reached only when every track is excluded at this moment.
            throw new IllegalStateException();
        }
    }
}
