package audio;

/** The process-wide values of common.Globals (here its equalizer) under the name this package uses. */
public final class AudioEffects extends common.Globals {
}
