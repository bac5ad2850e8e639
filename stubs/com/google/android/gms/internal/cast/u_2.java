// Stand-in for Cast's parcel helper (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package com.google.android.gms.internal.cast;

import android.os.Parcel;
import android.os.Parcelable;

public final class u_2 {
    private u_2() {
    }

    /** Writes the value into the parcel, as a present flag and its contents. */
    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Writes the binder of the value (null for none); used by the player service's cast cleanup. */
    public static void d(Parcel parcel, android.os.IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
