/*
 * Turns seek-bar moves into the music stream's volume and switches the mute button between two
 * images, depending on whether the volume reached zero.
 */
package app.ui;

import android.media.AudioManager;
import android.widget.SeekBar;
import com.solvaro.GlavniActivity;

/** Volume seek bar of the main screen: sets the music stream volume and the mute icon. */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;
    public final GlavniActivity activity;

    public VolumeSeekBarListener(AudioManager audioManager, GlavniActivity activity) {
        this.audioManager = audioManager;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is skipped, so only the user's drags change the volume.
        if (!fromUser) {
            return;
        }
        // progress is used directly as the volume index. Flag 0 asks for no system volume panel or
        // sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        // Progress 0 or below shows the first image; any higher value shows the second.
        activity.binding.muteButton.setImageResource(progress <= 0 ? 2131231265 : 2131231266);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
