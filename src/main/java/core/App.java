/*
 * Static accessors that each forward to AppDatabases, so every caller shares whatever instances
 * AppDatabases returns. The private constructor keeps the class from being instantiated.
 */
package core;

import app.data.AppDatabases;
import app.data.AppPrefs;
import app.data.StationDatabase;
import app.data.TranslationDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app-wide objects of com.solvaro.ostalo.App under the accessor names MainActivity calls (through AppDatabases). */
public final class App {
    private App() {
    }

    /**
     * prefs() is served by getDataDatabase, whose result is typed as AppPrefs.
     */
    public static AppPrefs prefs() {
        return AppDatabases.getDataDatabase();
    }

    public static StationDatabase dbHelper() {
        return AppDatabases.getStationDatabase();
    }

    public static FirebaseAnalytics analytics() {
        return AppDatabases.getAnalytics();
    }

    public static TranslationDatabase translations() {
        return AppDatabases.getTranslationDatabase();
    }
}
