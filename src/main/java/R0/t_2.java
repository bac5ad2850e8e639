package R0;

import androidx.media3.extractor.SeekMap;

/** media3's SeekMap.Unseekable under its shortened name. */
public final class t_2 extends SeekMap.Unseekable implements e_2 {
    public t_2(long durationUs) {
        super(durationUs);
    }
}
