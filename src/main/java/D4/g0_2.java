package D4;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import h.b_2;

/**
 * The alert-dialog builder under its shortened name: the caller fills the params C, n sets the
 * positive button, d creates the dialog on appcompat's AlertDialog.Builder.
 */
public class g0_2 {
    public final b_2 C = new b_2();
    private final Context context;

    public g0_2(Context context) {
        this.context = context;
    }

    public g0_2 n(CharSequence text, DialogInterface.OnClickListener listener) {
        C.g = text;
        C.h = listener;
        return this;
    }

    public AlertDialog d() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(C.d).setMessage(C.f).setView(C.r).setCancelable(C.m)
                .setPositiveButton(C.g, C.h).setNegativeButton(C.i, C.j).setNeutralButton(C.k, C.l);
        if (C.o != null) {
            if (C.s) {
                builder.setSingleChoiceItems(C.o, C.t, C.q);
            } else {
                builder.setItems(C.o, C.q);
            }
        }
        return builder.create();
    }
}
