// Stand-in for a Cast launch configuration (a Parcelable) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package o3;

import android.os.Parcel;
import android.os.Parcelable;

public class E_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
