package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** media3's MediaCodecAdapter.Configuration: codec name, track MIME type and the configure arguments. */
public final class CodecConfiguration {
    public CodecInfo codecInfo;
    public Format format;
    public MediaFormat mediaFormat;
    public Surface surface;
    public MediaCrypto crypto;

    public static final class CodecInfo {
        public String name;
    }

    public static final class Format {
        public String mimeType;
    }
}
