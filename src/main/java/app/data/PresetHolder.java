/*
 * Keeps one static list shared by every class that reads presetList.
 */
package app.data;

import java.util.ArrayList;

public abstract class  PresetHolder {
    public static final ArrayList presetList = new ArrayList();
}
