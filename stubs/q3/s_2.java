// Stand-in for Cast's MediaChannelResult (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package q3;

import com.google.android.gms.common.api.Status;

public class s_2 {
    public final Status status;
    public final int kind;

    public s_2(Status status, int kind) {
        this.status = status;
        this.kind = kind;
    }
}
