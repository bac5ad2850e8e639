package o2;

/** Short-named helper: w is media3's TsUtil.readPcrFromPacket. */
public final class f {
    private f() {
    }

    /** media3's TsUtil.readPcrFromPacket (TsExtractor's duration search). */
    public static long w(r0.p_2 packetBuffer, int startOfPacket, int pcrPid) {
        return androidx.media3.extractor.ts.TsUtil.readPcrFromPacket(packetBuffer.view(), startOfPacket, pcrPid);
    }
}
