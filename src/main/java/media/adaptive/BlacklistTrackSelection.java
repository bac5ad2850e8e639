package media.adaptive;

import android.os.SystemClock;

import chunk.ChunkCursor;

import java.util.List;

import mediatypes.TrackGroupInfo;

import selection.BaseSelection;

public final class BlacklistTrackSelection extends BaseSelection {
    public int selectedIndex;

    public BlacklistTrackSelection(TrackGroupInfo tg, int[] tracks) {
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

    /**
     * Ignores the now argument and uses elapsedRealtime. The current index is kept unless it is
     * excluded.
     */
    @Override
    public final void updateSelectedTrack(long now, long chunkDurationUs, long availableDurationUs, List queue, ChunkCursor[] acks) {
        long currentTime = SystemClock.elapsedRealtime();
        boolean isCurrentBlocked = isExcluded(this.selectedIndex, currentTime);
        if (isCurrentBlocked) {
            // Scans from the highest index down and takes the first track not excluded. Throws if
            // every track is excluded.
            for (int i = this.length - 1; i >= 0; i--) {
                if (!isExcluded(i, currentTime)) {
                    this.selectedIndex = i;
                    return;
                }
            }
            throw new IllegalStateException();
        }
    }
}
