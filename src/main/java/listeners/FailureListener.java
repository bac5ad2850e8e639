package listeners;

import com.google.android.gms.tasks.OnFailureListener;
import logging.ErrorLogger;

/** Play services task failure listener that logs the error (the main screen's Cast setup). */
public final class FailureListener implements OnFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        ErrorLogger.logger.logMessage(e.getMessage());
    }
}
