/*
 * Dialog button listener whose mode picks one of two actions on the host activity. Mode 0 closes
 * an EqualizerActivity, and any other mode opens the system's battery-optimization settings from a
 * ProblemiActivity. The host passed in must match the mode, because each branch casts it to the
 * class that branch expects. The clicked button index is never read.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

import com.solvaro.EqualizerActivity;
import com.solvaro.ProblemiActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity owner;
    public final int mode;

    public DialogActionListener(AppCompatActivity host, int i) {
        this.mode = i;
        this.owner = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppCompatActivity host = this.owner;
        switch (mode) {
            case 0:
                // If mode 0 is paired with any other activity, this cast throws
                // ClassCastException.
                EqualizerActivity equalizerActivity = (EqualizerActivity) host;
                Intrinsics.checkNotNullParameter(equalizerActivity, "this$0");
                equalizerActivity.finish();
                return;
            default:
                ProblemiActivity problemiActivity = (ProblemiActivity) host;
                Intrinsics.checkNotNullParameter(problemiActivity, "this$0");
                Intent intent = new Intent();
                // The action string opens the system's list of battery-optimization exemptions,
                // with no data attached.
                intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                problemiActivity.startActivity(intent);
                return;
        }
    }
}
