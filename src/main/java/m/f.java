package m;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** appcompat's CascadingMenuPopup under its shortened name: H posts the sub-menu hover work, J lists the showing menus. */
public class f {
    public final Handler H = new Handler(Looper.getMainLooper());
    public final ArrayList J = new ArrayList();
}
