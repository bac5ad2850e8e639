package app.mpegts;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ts.TsUtil;

import java.io.IOException;

/**
 * For TsExtractor's seek map: finds the packet whose PCR is nearest a seek target, as media3's
 * TsBinarySearchSeeker.TsPcrSeeker, which media3 does not publish; TsBinarySearchSeeker hands it
 * to the binary search. B = PCR PID, C = bytes searched per step, D = PCR timestamp adjuster,
 * E = buffer.
 */
public final class TsPcrSeeker {
    private static final long UNSET = -9223372036854775807L;
    public int B;
    public int C;
    public r0.u_2 D;
    public r0.p_2 E;

    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetUs) throws IOException {
        long start = input.getPosition();
        int bytes = (int) Math.min(C, input.getLength() - start);
        E.E(bytes);
        input.peekFully(E.a, 0, bytes);
        ParsableByteArray buffer = E.view();
        int limit = buffer.limit();
        long lastPcrUs = UNSET;
        int lastPcrPacket = -1;
        int lastPacketEnd = -1;
        while (buffer.bytesLeft() >= 188) {
            int packetStart = TsUtil.findSyncBytePosition(buffer.getData(), buffer.getPosition(), limit);
            int packetEnd = packetStart + 188;
            if (packetEnd > limit) {
                break;
            }
            long pcr = TsUtil.readPcrFromPacket(buffer, packetStart, B);
            if (pcr != UNSET) {
                long pcrUs = D.b(pcr);
                if (pcrUs > targetUs) {
                    return lastPcrUs == UNSET
                            ? BinarySearchSeeker.TimestampSearchResult.overestimatedResult(pcrUs, start)
                            : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(start + lastPcrPacket);
                } else if (pcrUs + 100000 > targetUs) {
                    // Within 0.1 s before the target is close enough.
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(start + packetStart);
                }
                lastPcrUs = pcrUs;
                lastPcrPacket = packetStart;
            }
            buffer.setPosition(packetEnd);
            lastPacketEnd = packetEnd;
        }
        return lastPcrUs != UNSET
                ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastPcrUs, start + lastPacketEnd)
                : BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    public void onSeekFinished() {
        E.F(0, Util.EMPTY_BYTE_ARRAY);
    }
}
