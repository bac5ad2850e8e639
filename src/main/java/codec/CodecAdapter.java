/*
 * Bundles a MediaCodec with its callback thread and buffer enqueuer. configure() passes format,
 * surface, crypto and flags to the codec and starts it at once, so the adapter is ready for
 * buffers; release() releases the codec.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

/** media3's AsynchronousMediaCodecAdapter: owns the codec, its callback thread and the enqueuer. */
public final class CodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final BufferEnqueuer enqueuer;

    public CodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
    }

    public static void configure(CodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.codec.configure(format, surface, crypto, flags);
        // start() has to follow configure(); MediaCodec rejects a start in an unconfigured state.
        adapter.codec.start();
    }

    public void release() {
        codec.release();
    }
}
