package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.solvaro.GlavniActivity;

/**
 * Kind 4 is registered by the main screen for VOLUME_CHANGED_ACTION: the volume seek bar and the
 * mute button's icon follow the music volume.
 */
public final class VolumeChangeReceiver extends BroadcastReceiver {
    public final int kind;

    public VolumeChangeReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof GlavniActivity) {
            GlavniActivity activity = (GlavniActivity) context;
            int volume = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
            activity.binding.volumeSeekBar.setProgress(volume);
            // The same two icons onCreate chooses between: muted at 0, sound on above it.
            activity.binding.muteButton.setImageResource(volume <= 0 ? 2131231265 : 2131231266);
        }
    }
}
