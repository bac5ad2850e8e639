package R0;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/** media3's ExtractorOutput under its shortened name: f_2 is PLACEHOLDER, r(seekMap) is seekMap. */
public interface r_2 extends ExtractorOutput {
    r_2 f_2 = of(ExtractorOutput.PLACEHOLDER);

    default void r(SeekMap seekMap) {
        seekMap(seekMap);
    }

    static r_2 of(ExtractorOutput output) {
        return output instanceof r_2 ? (r_2) output : new r_2() {
            @Override
            public TrackOutput track(int id, int type) {
                return output.track(id, type);
            }

            @Override
            public void endTracks() {
                output.endTracks();
            }

            @Override
            public void seekMap(SeekMap seekMap) {
                output.seekMap(seekMap);
            }
        };
    }
}
