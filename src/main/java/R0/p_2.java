package R0;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

import java.io.IOException;

/**
 * media3's Extractor under its shortened name: e is read, k init, l sniff, a seek, b release. The
 * media3 methods hand over to them, so media3 can run such an extractor.
 */
public interface p_2 extends Extractor {
    int e(q_2 input, PositionHolder positionHolder) throws IOException;

    void k(ExtractorOutput output);

    boolean l(q_2 input) throws IOException;

    void a(long position, long timeUs);

    void b();

    @Override
    default int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        PositionHolder holder = new PositionHolder();
        int result = e(new m_2(input), holder);
        if (result == RESULT_SEEK) {
            seekPosition.position = holder.position;
        }
        return result;
    }

    @Override
    default void init(ExtractorOutput output) {
        k(output);
    }

    @Override
    default boolean sniff(ExtractorInput input) throws IOException {
        return l(new m_2(input));
    }

    @Override
    default void seek(long position, long timeUs) {
        a(position, timeUs);
    }

    @Override
    default void release() {
        b();
    }
}
