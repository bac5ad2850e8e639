// Stand-in for Cast's MediaQueueItem (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package o3;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the media and three times, and ignores the other arguments; unlike Cast's
 * MediaQueueItem, the JSON constructor reads no media or item id.
 */
public class o_2 {
    public MediaInfo B;
    public double E;
    public double F;
    public double G;

    public o_2(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
                    double preloadTime, long[] activeTrackIds, JSONObject customData) {
        this.B = media;
        this.E = startTime;
        this.F = playbackDuration;
        this.G = preloadTime;
    }

    public o_2(JSONObject json) throws JSONException {
        this.E = json.optDouble("startTime", Double.NaN);
        this.F = json.optDouble("playbackDuration", Double.POSITIVE_INFINITY);
        this.G = json.optDouble("preloadTime", 0.0);
    }
}
