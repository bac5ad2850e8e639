package app.ui;

import app.errors.ErrorLogger;
import app.logging.CrashReporter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ErrorLogCallback extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        CrashReporter crashReporter = ErrorLogger.crashReporter;
        Object[] args = new Object[0];
        crashReporter.getClass();
        CrashReporter.log(args);
    }

    @Override
    public final void onAdLoaded() {
    }
}
