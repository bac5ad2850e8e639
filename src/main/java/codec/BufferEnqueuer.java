package codec;

/** media3's MediaCodecBufferEnqueuer (type only). */
public interface BufferEnqueuer {
}
