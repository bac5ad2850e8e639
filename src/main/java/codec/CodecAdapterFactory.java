/*
 * Creates a CodecAdapter from a configuration; creating it may throw IOException.
 */
package codec;

import java.io.IOException;

/** media3's MediaCodecAdapter.Factory. */
public interface CodecAdapterFactory {
    CodecAdapter createCodec(CodecConfiguration configuration) throws IOException;
}
