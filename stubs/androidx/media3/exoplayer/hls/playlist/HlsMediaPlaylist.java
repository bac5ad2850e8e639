package androidx.media3.exoplayer.hls.playlist;

/** Stand-in for media3-hls's HlsMediaPlaylist (the HLS module is not served here): only its Segment. */
public final class HlsMediaPlaylist {
    private HlsMediaPlaylist() {
    }

    /**
     * One segment of an HLS media playlist: its URL, already resolved against the playlist, and its
     * start (relative to the playlist's start) and duration in microseconds.
     */
    public static final class Segment {
        public final String url;
        public final long relativeStartTimeUs;
        public final long durationUs;

        public Segment(String url, long relativeStartTimeUs, long durationUs) {
            this.url = url;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.durationUs = durationUs;
        }
    }
}
