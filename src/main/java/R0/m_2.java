package R0;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * media3's DefaultExtractorInput under its shortened name, over the input media3 hands in: D is the
 * length, E the position, G the peek offset (writing 0 resets the peek position before the next
 * peek), I peekFully, V read, z skipFully.
 */
public final class m_2 extends q_2 {
    public final ExtractorInput input;
    public long D;
    public long E;
    public int G;

    public m_2(ExtractorInput input) {
        this.input = input;
        this.D = input.getLength();
        sync();
    }

    private void sync() {
        E = input.getPosition();
        G = (int) (input.getPeekPosition() - E);
    }

    public boolean I(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (G == 0) {
            input.resetPeekPosition();
        }
        try {
            return input.peekFully(target, offset, length, allowEndOfInput);
        } finally {
            sync();
        }
    }

    public int V(byte[] target, int offset, int length) throws IOException {
        try {
            return input.read(target, offset, length);
        } finally {
            sync();
        }
    }

    public void z(int length) throws IOException {
        input.skipFully(length);
        sync();
    }
}
