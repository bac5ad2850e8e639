package mediatypes;

/** media3's MIME check for synchronous buffer queueing: video types. */
public final class MimeInfo {
    public static boolean matches(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
