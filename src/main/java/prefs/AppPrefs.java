package prefs;

/** The process-wide values of common.Globals under the name this package uses. */
public final class AppPrefs extends common.Globals {
    /** The problems screen's cached icon font (material-icons-regular.ttf). */
    public static android.graphics.Typeface iconTypeface;
}
