package manifest;

/**
 * Stand-in for one segment of an HLS media playlist (media3-hls's HlsMediaPlaylist.Segment; the
 * HLS module is not served here): its URL, already resolved against the playlist, and its start
 * (relative to the playlist's start) and duration in microseconds.
 */
public final class Segment {
    public final String url;
    public final long relativeStartTimeUs;
    public final long durationUs;

    public Segment(String url, long relativeStartTimeUs, long durationUs) {
        this.url = url;
        this.relativeStartTimeUs = relativeStartTimeUs;
        this.durationUs = durationUs;
    }
}
