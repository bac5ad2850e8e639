/*
 * Runnable posted to the main handler after a billing call fails, carrying the connection, the
 * BillingResult and a kind. When run, it reads the connection's callback hub and the result's b
 * field. It then picks a constant from the kind and reads ModeMapping.switchMap at the index
 * EnumSupport.ordinal returns for that constant. It changes no state and passes nothing to the
 * hub. Its only visible effects are one or two warnings through ErrorLogger.reporter, or a thrown
 * exception.
 */
package app.events;

import com.android.billingclient.api.BillingResult;

import app.callbacks.CallbackHub;

import app.data.ModeMapping;

import logging.ErrorLogger;

import util.EnumSupport;

/**
 * Instances never change after construction, since all three fields are final and set once, so run
 * can be called again with the same outcome.
 */
public final class BillingErrorTask implements Runnable {
    /**
     * kind selects a branch in run; SqliteEventStore posts kind 4 after a failed product-details
     * query.
     */
    public final int kind;
    public final BillingConnection result;
    public final BillingResult billingResult;

    /**
     * Takes the connection and result first and the kind last; no argument is checked here, so a
     * null only surfaces when run executes.
     */
    public BillingErrorTask(final BillingConnection result, final BillingResult billingResult, final int n) {
        super();
        this.kind = n;
        this.result = result;
        this.billingResult = billingResult;
    }

    // Each kind looks up a fixed state; states without a mapping log one extra warning.
    @Override
    public void run() {
        // Each kind picks the constant passed to EnumSupport.ordinal. Kind 0 uses 14, 1 uses 15, 2
        // uses 16, 3 uses 17, 4 uses 9, 5 uses 6, 6 uses 10, 7 uses 11 and 8 uses 12. Any other
        // kind, including a negative one, falls to default with 13.
        switch (this.kind) {
            default: {
                // Reading the hub and message, then calling getClass on the hub, makes a null
                // connection, hub or billingResult throw NullPointerException before anything is
                // logged.
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                // A mapped value from 1 to 17 is silent; 0 or any other value adds a warning. For
                // kind 4, the slot for ordinal(9) is read: if it holds 5, one warning is logged in
                // total, and if it holds 0, two are. An index outside the array throws
                // ArrayIndexOutOfBoundsException.
                switch (ModeMapping.switchMap[EnumSupport.ordinal(13)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                // This warning follows in every branch, so each run logs at least one warning and
                // at most two, both with an empty argument array.
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            case 8: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(12)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            case 7: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(11)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            case 6: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(10)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            case 5: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(6)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            case 4: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(9)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            case 3: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(17)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            case 2: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(16)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            case 1: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(15)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
            // Cases are matched by value, so kind 0 being listed last has no effect on which
            // branch runs.
            case 0: {
                final CallbackHub callbackHub = this.result.callbackHub;
                final String message = this.billingResult.b;
                callbackHub.getClass();
                switch (ModeMapping.switchMap[EnumSupport.ordinal(14)]) {
                    case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                        break;
                    default:
                        ErrorLogger.reporter.w(new Object[0]);
                        break;
                }
                ErrorLogger.reporter.w(new Object[0]);
                return;
            }
        }
    }
}
