package x0;

/** The event dispatcher's audio-sink-error task under its shortened name; media3's renderer owns the listener it reports to. */
public final class k_2 implements Runnable {
    public final P0.y_2 dispatcher;
    public final Exception error;
    public final int kind;

    public k_2(P0.y_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
