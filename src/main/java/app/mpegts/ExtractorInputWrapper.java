package app.mpegts;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * The input media3 hands the TS extractor, with the members the extractor reads (as on media3's
 * DefaultExtractorInput): D is the length, E the position, G the peek offset (writing 0 resets the
 * peek position before the next peek), I peekFully, V read, z skipFully.
 */
public final class ExtractorInputWrapper {
    public final ExtractorInput input;
    public long D;
    public long E;
    public int G;

    public ExtractorInputWrapper(ExtractorInput input) {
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
