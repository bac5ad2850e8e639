package app.mpegts;

import com.google.android.gms.internal.ads.V2_2;

import o0.N_2;

/**
 * Receives the payloads of one PID; reset is called on seeks and continuity gaps.
 */
public interface TsPayloadReader {
    void init(r0.u_2 timeline, R0.r_2 output, V2_2 config);

    void consume(int flags, r0.p_2 data) throws N_2;

    void reset();
}
