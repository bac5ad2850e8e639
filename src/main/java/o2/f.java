package o2;

import kotlin.LazyKt;

/** kotlin.LazyKt under its short name: r(initializer) is lazy(initializer). */
public final class f {
    private f() {
    }

    public static H5.g_2 r(S5.a_2 initializer) {
        return new H5.g_2(LazyKt.lazy(initializer::b));
    }

    /** media3's TsUtil.readPcrFromPacket (TsExtractor's duration search). */
    public static long w(r0.p_2 packetBuffer, int startOfPacket, int pcrPid) {
        return androidx.media3.extractor.ts.TsUtil.readPcrFromPacket(packetBuffer.view(), startOfPacket, pcrPid);
    }
}
