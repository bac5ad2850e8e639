package androidx.mediarouter.app;

import android.app.Activity;
import android.media.AudioManager;
import android.widget.SeekBar;

/** The main screen's volume seek bar listener: the music volume follows its position. */
public final class q_2 implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;
    public final Activity activity;

    public q_2(AudioManager audioManager, Activity activity) {
        this.audioManager = audioManager;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
