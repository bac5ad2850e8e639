package app.util;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** A consent form's dismissed listener: run() is what happens once the form closes. */
public interface Action extends ConsentForm.OnConsentFormDismissedListener {
    void run();

    @Override
    default void onConsentFormDismissed(FormError formError) {
        run();
    }
}
