package r0;

import androidx.media3.common.util.ParsableByteArray;

/**
 * media3's ParsableByteArray under its shortened name: a is the data, b the position, c the limit;
 * E(limit) and F(limit, data) reset, G sets the limit, H the position, I skips, a() is bytesLeft,
 * h() readInt and v() readUnsignedByte. view() hands the same bytes to media3's readers.
 */
public final class p_2 {
    public byte[] a;
    public int b;
    public int c;

    public p_2() {
        this(0, new byte[0]);
    }

    public p_2(int limit, byte[] data) {
        this.a = data;
        this.c = limit;
    }

    public void E(int limit) {
        F(limit, a.length < limit ? new byte[limit] : a);
    }

    public void F(int limit, byte[] data) {
        a = data;
        b = 0;
        c = limit;
    }

    public void G(int limit) {
        c = limit;
    }

    public void H(int position) {
        b = position;
    }

    public void I(int bytes) {
        b += bytes;
    }

    public int a() {
        return c - b;
    }

    public int h() {
        int value = (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    public int v() {
        return a[b++] & 0xFF;
    }

    public ParsableByteArray view() {
        ParsableByteArray view = new ParsableByteArray(a, c);
        view.setPosition(b);
        return view;
    }
}
