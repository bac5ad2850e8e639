package n1;

/** media3-dash's DashSegmentIndex under its shortened name, with the members the merged single-segment index implements. */
public interface d_2 {
    boolean A();

    long D();

    long H(long periodDurationUs);

    long N(long periodDurationUs, long nowUnixTimeUs);

    long d(long segmentNum);

    long e(long segmentNum, long periodDurationUs);

    long h(long periodDurationUs, long nowUnixTimeUs);

    long q(long timeUs, long periodDurationUs);

    long v(long periodDurationUs, long nowUnixTimeUs);

    z0.j w(long segmentNum);
}
