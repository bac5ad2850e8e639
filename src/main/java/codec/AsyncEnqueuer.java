package codec;

import android.media.MediaCodec;
import android.os.HandlerThread;

/** media3's AsynchronousMediaCodecBufferEnqueuer: queues input buffers on its own thread. */
public final class AsyncEnqueuer implements BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public AsyncEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }
}
