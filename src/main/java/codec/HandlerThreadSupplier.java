package codec;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

/** Creates the adapter's callback (which 0) or queueing (which 1) thread for a track type. */
public final class HandlerThreadSupplier implements Supplier {
    public final int trackType;
    public final int which;

    public HandlerThreadSupplier(int trackType, int which) {
        this.trackType = trackType;
        this.which = which;
    }

    @Override
    public Object get() {
        return new HandlerThread("ExoPlayer:MediaCodec" + (which == 0 ? "AsyncAdapter:" : "QueueingThread:") + trackType);
    }
}
