/*
 * Broadcast receiver that keeps only ACTION_AUDIO_BECOMING_NOISY, for example headphones being
 * unplugged. It forwards that event by posting to the handler, so the listener runs on the
 * handler's thread, not in onReceive.
 */
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import media.adaptive.ComponentHolder;

/** media3's AudioBecomingNoisyReceiver: tells the listener, on its handler, that audio became noisy. */
public final class AudioReceiver extends BroadcastReceiver {
    public final ComponentHolder manager;
    public final Handler handler;
    public final AudioListener listener;

    public AudioReceiver(ComponentHolder manager, Handler handler, AudioListener listener) {
        this.manager = manager;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(listener::onAudioBecomingNoisy);
        }
    }
}
