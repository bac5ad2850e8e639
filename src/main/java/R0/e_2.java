package R0;

import androidx.media3.extractor.SeekMap;

/** media3's SeekMap under its shortened name. */
public interface e_2 extends SeekMap {
}
