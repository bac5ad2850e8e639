package sync;

import android.media.MediaCodec;

import codec.BufferEnqueuer;

/** media3's SynchronousMediaCodecBufferEnqueuer: queues input buffers on the caller's thread. */
public final class DirectEnqueuer implements BufferEnqueuer {
    public final MediaCodec codec;
    public final int kind;

    public DirectEnqueuer(MediaCodec codec, int kind) {
        this.codec = codec;
        this.kind = kind;
    }
}
