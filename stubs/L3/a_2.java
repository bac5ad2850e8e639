// Stand-in for a Play services binder proxy (y2 obtains a parcel, y5 sends it) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package L3;

import android.os.Parcel;

public class a_2 {
    public Parcel y2() {
        return Parcel.obtain();
    }

    public void y5(Parcel data, int code) {
        data.recycle();
    }
}
