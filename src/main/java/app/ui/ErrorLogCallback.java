/*
 * Ad load callback that sends each load failure to the shared CrashReporter as an empty argument
 * list. The error object is not read, and h does nothing.
 */
package app.ui;

import app.errors.ErrorLogger;
import logging.CrashReporter;
import O2.b_2;
import O2.j;

public final class ErrorLogCallback extends b_2 {
    @Override // O2.b_2
    public final void b(j loadError) {
        CrashReporter crashReporter = ErrorLogger.crashReporter;
        Object[] args = new Object[0];
        crashReporter.getClass();
        CrashReporter.log(args);
    }

    @Override // O2.b_2
    public final void h() {
    }
}
