package x0;

/** media3's MediaCodecAudioRenderer under its shortened name: h1 is its event dispatcher. */
public class I {
    public P0.y_2 h1;
}
