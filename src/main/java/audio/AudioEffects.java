package audio;

import android.media.audiofx.Equalizer;

/** Holder of the player's Equalizer (set by the player, read by the equalizer screen and the main menu). */
public class AudioEffects {
    public static Equalizer equalizer;
}
