package r0;

import androidx.media3.common.util.TimestampAdjuster;

/**
 * media3's TimestampAdjuster under its shortened name, around the real one that the stream
 * readers share: b is adjustTsTimestamp, c adjustTsTimestampGreaterThanPreviousTimestamp,
 * d getFirstSampleTimestampUs, f reset, offsetUs getTimestampOffsetUs.
 */
public final class u_2 {
    public final TimestampAdjuster adjuster;

    public u_2(long firstSampleTimestampUs) {
        this.adjuster = new TimestampAdjuster(firstSampleTimestampUs);
    }

    public long b(long pts) {
        return adjuster.adjustTsTimestamp(pts);
    }

    public long c(long pts) {
        return adjuster.adjustTsTimestampGreaterThanPreviousTimestamp(pts);
    }

    public long d() {
        return adjuster.getFirstSampleTimestampUs();
    }

    public void f(long firstSampleTimestampUs) {
        adjuster.reset(firstSampleTimestampUs);
    }

    public long offsetUs() {
        return adjuster.getTimestampOffsetUs();
    }
}
