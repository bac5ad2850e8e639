/*
 * Callback invoked through AudioReceiver's handler when audio becomes noisy.
 */
package audio;

/** media3's AudioBecomingNoisyManager.EventListener. */
public interface AudioListener {
    void onAudioBecomingNoisy();
}
