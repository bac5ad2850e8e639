/*
 * Chunk iterator whose subclasses give the current chunk's start and end times. It mirrors the
 * base class's current index in a public field, which the constructor, next() and reset() each
 * refresh after the base moves.
 */
package chunk;

import androidx.media3.exoplayer.source.chunk.BaseMediaChunkIterator;

/**
 * media3's BaseMediaChunkIterator under its shortened name: currentIndex is the current index,
 * getStartTimeUs/getEndTimeUs are getChunkStartTimeUs/getChunkEndTimeUs.
 */
public abstract class IndexedChunkCursor extends BaseMediaChunkIterator {
    public long currentIndex;

    public IndexedChunkCursor(long fromIndex, long toIndex) {
        super(fromIndex, toIndex);
        // Read after super(), so the field starts where the base left it, fromIndex - 1. With
        // fromIndex 5 it is 4 until the first next() makes it 5.
        currentIndex = getCurrentIndex();
    }

    public abstract long getStartTimeUs();

    public abstract long getEndTimeUs();

    @Override
    public final long getChunkStartTimeUs() {
        return getStartTimeUs();
    }

    @Override
    public final long getChunkEndTimeUs() {
        return getEndTimeUs();
    }

    @Override
    public boolean next() {
        boolean hasNext = super.next();
        currentIndex = getCurrentIndex();
        return hasNext;
    }

    @Override
    public void reset() {
        super.reset();
        currentIndex = getCurrentIndex();
    }
}
