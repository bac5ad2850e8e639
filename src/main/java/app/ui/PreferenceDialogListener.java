/*
 * Dialog click listener in which only mode 1 has an effect: it writes false under the "aav" key in
 * the data database's preferences. Modes 0, 2 and any other value do nothing.
 */
package app.ui;

import android.content.DialogInterface;

import app.data.AppDatabases;

public final class PreferenceDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public PreferenceDialogListener(int i) {
        this.mode = i;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // apply() saves asynchronously, so the click returns before the write reaches
                // disk.
                AppDatabases.getDataDatabase().prefs.edit().putBoolean("aav", false).apply();
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
