package app.history;

/** Receiver of EqualizerView's band changes; the equalizer screen implements it. */
public interface BandListener {
}
