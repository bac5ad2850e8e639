// Stand-in for Google UMP consent (ConsentInformation), which is not served here. Status: 0 unknown,
// 1 not required, 2 required, 3 obtained. While no consent is stored, an info update reports updateStatus:
// a test sets it, or the start command with -Dump.consentStatus=2 (default 1, not required).
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static int updateStatus = Integer.getInteger("ump.consentStatus", 1);
    int status;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status == 0) status = updateStatus;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean isConsentFormAvailable() {
        return status == 2 || status == 3;
    }

    public void reset() {
        status = 0;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
