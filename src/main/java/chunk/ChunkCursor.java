package chunk;

import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

/** media3's MediaChunkIterator under its shortened name, around the real one. */
public final class ChunkCursor {
    public final MediaChunkIterator iterator;

    public ChunkCursor(MediaChunkIterator iterator) {
        this.iterator = iterator;
    }
}
