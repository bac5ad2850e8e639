package h;

import android.content.DialogInterface;
import android.view.View;

/**
 * appcompat's AlertController.AlertParams under its shortened name: what a dialog builder
 * (D4.g0_2) collects before it creates the dialog.
 */
public final class b_2 {
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public boolean m = true;
    public CharSequence[] o;
    public DialogInterface.OnClickListener q;
    public View r;
    public boolean s;
    public int t = -1;
}
