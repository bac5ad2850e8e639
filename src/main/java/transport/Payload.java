/*
 * Encoded event bytes together with the encoding they use.
 */
package transport;

import format.PayloadEncoding;

/** DataTransport's EncodedPayload: encoding and bytes. */
public final class Payload {
    public final PayloadEncoding encoding;
    /**
     * Stored as given, without a copy.
     */
    public final byte[] bytes;

    public Payload(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
