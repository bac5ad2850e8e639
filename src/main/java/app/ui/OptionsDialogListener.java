/*
 * Dialog click listener with three behaviours picked by mode, each reading target and extra as
 * different types. Mode 0 reads minutes from an EditText and schedules a pause time in AppPrefs.
 * Mode 1 writes a theme choice from a list of labels into an IntRef. Any other mode applies the
 * choice held in its IntRef, stores it and dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import app.data.AppDatabases;
import app.prefs.AppPrefs;
import com.solvaro.GlavniActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class OptionsDialogListener implements DialogInterface.OnClickListener {
    public final Object extra;
    public final int mode;
    public final Object target;

    /**
     * target and extra are untyped. Mode 0 needs an EditText and a GlavniActivity, mode 1 needs an
     * IntRef and a String array, and other modes need an IntRef and an ObjectRef holding the
     * dialog. A mismatch fails with ClassCastException at click time.
     */
    public OptionsDialogListener(Object target, int i, Object extra) {
        this.mode = i;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (mode) {
            case 0:
                EditText editText = (EditText) obj2;
                Intrinsics.checkNotNullParameter(editText, "$etVreme");
                GlavniActivity glavniActivity = (GlavniActivity) obj;
                Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
                CharSequence text = editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // Empty input, non-numeric input and values below 3 all end in the same range
                // toast and leave the pause time unchanged.
                if (text.length() > 0) {
                    try {
                        int parseInt = Integer.parseInt(editText.getText().toString());
                        if (parseInt >= 3) {
                            // Minutes are multiplied as a long, so large inputs do not overflow
                            // int. For example, 10 minutes at clock time T gives T + 600000 ms.
                            AppPrefs.pauseAtMillis = parseInt * 60000L + System.currentTimeMillis();
                            // The deadline is shown as hours and minutes in the device's default
                            // locale and time zone.
                            String format = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Long.valueOf(AppPrefs.pauseAtMillis));
                            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                            Toast.makeText(glavniActivity, AppDatabases.getTranslationDatabase().translate("radio_stanica_ce_se_pauzirati_u") + ": " + format, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(glavniActivity, AppDatabases.getTranslationDatabase().translate("vreme_u_minutima_mora_biti_u_rasponu_od_3_do_999"), Toast.LENGTH_LONG).show();
                        }
                    } catch (NumberFormatException notANumber) {
                        // A lone "-" is no number: it gets the same range message.
                        Toast.makeText(glavniActivity, AppDatabases.getTranslationDatabase().translate("vreme_u_minutima_mora_biti_u_rasponu_od_3_do_999"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(glavniActivity, AppDatabases.getTranslationDatabase().translate("vreme_u_minutima_mora_biti_u_rasponu_od_3_do_999"), Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter((Ref.IntRef) obj2, "$izabrano");
                Intrinsics.checkNotNullParameter((String[]) obj, "$listTema");
                // The clicked index i picks a label from the array, which is compared against
                // translated labels. The first key gives 1, the second gives 2, and any other
                // label gives 3.
                if (Intrinsics.areEqual(((String[]) obj)[i], AppDatabases.getTranslationDatabase().translate("svetla"))) {
                    i2 = 1;
                } else if (Intrinsics.areEqual(((String[]) obj)[i], AppDatabases.getTranslationDatabase().translate("tamna"))) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
                ((Ref.IntRef) obj2).element = i2;
                return;
            default:
                Intrinsics.checkNotNullParameter((Ref.IntRef) obj2, "$izabrano");
                Intrinsics.checkNotNullParameter((Ref.ObjectRef) obj, "$dialog");
                // Stored modes map to AppCompatDelegate constants: 1 is MODE_NIGHT_NO, 2 is
                // MODE_NIGHT_YES, and 3 becomes -1, MODE_NIGHT_FOLLOW_SYSTEM. Any other value
                // changes nothing, but the dialog is still dismissed.
                int i6 = ((Ref.IntRef) obj2).element;
                if (i6 == 1) {
                    AppDatabases.getDataDatabase().setThemeMode(1);
                    AppCompatDelegate.setDefaultNightMode(1);
                } else if (i6 == 2) {
                    AppDatabases.getDataDatabase().setThemeMode(2);
                    AppCompatDelegate.setDefaultNightMode(2);
                } else if (i6 == 3) {
                    AppDatabases.getDataDatabase().setThemeMode(3);
                    AppCompatDelegate.setDefaultNightMode(-1);
                }
                // The dialog reference must be set before this click. If it is still null,
                // Kotlin's uninitialized-property exception is thrown after the theme has already
                // been applied, and nothing is dismissed.
                Object obj3 = ((Ref.ObjectRef) obj).element;
                if (obj3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                } else {
                    ((android.app.Dialog) obj3).dismiss();
                    return;
                }
        }
    }
}
