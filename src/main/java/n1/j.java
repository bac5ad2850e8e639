package n1;

import androidx.media3.extractor.text.SubtitleParser;

/** media3's SubtitleParser.Factory under its shortened name, around a real one. */
public final class j {
    public final SubtitleParser.Factory factory;

    public j(SubtitleParser.Factory factory) {
        this.factory = factory;
    }
}
