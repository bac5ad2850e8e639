package A0;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.SubtitleTranscodingExtractorOutput;

import R0.r_2;

/** media3's SubtitleTranscodingExtractorOutput under its shortened name. */
public final class l_2 implements r_2 {
    private final SubtitleTranscodingExtractorOutput output;

    public l_2(r_2 output, n1.j subtitleParserFactory) {
        this.output = new SubtitleTranscodingExtractorOutput(output, subtitleParserFactory.factory);
    }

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
}
