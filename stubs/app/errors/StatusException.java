// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// the error of a failed request.
package app.errors;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.statusMessage);
        this.status = status;
    }
}
