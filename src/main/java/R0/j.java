package R0;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.PositionHolder;

import H0.N_2;

import java.io.IOException;

/**
 * media3's BinarySearchSeeker under its shortened name: d is the pending seek operation (null when
 * none), a(input, holder) is handlePendingSeek and c(timeUs) is setSeekTargetUs.
 */
public abstract class j extends BinarySearchSeeker {
    public Object d;

    protected j(SeekTimestampConverter converter, TimestampSeeker seeker, long durationUs, long floorTimePosition,
            long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame,
            int minimumSearchRange) {
        super(converter, seeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition,
                ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }

    public final int a(m_2 input, N_2 holder) throws IOException {
        PositionHolder position = new PositionHolder();
        int result = handlePendingSeek(input.input, position);
        holder.a = position.position;
        d = seekOperationParams;
        return result;
    }

    public final void c(long timeUs) {
        setSeekTargetUs(timeUs);
        d = seekOperationParams;
    }
}
