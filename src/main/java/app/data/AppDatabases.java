package app.data;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AppDatabases {
    /**
     * Each getter casts what its supplier's index returns; getDataDatabase gets AppPrefs because
     * index 3 returns App.prefs.
     */
    public static final H5.g_2 dataDatabaseLazy = o2.f.r(SingletonSupplier.dataDatabase);
    public static final H5.g_2 stationDatabaseLazy = o2.f.r(SingletonSupplier.stationDatabase);
    public static final H5.g_2 translationDatabaseLazy = o2.f.r(SingletonSupplier.translationDatabase);
    public static final H5.g_2 analyticsLazy = o2.f.r(SingletonSupplier.analytics);

    public static final StationDatabase getStationDatabase() {
        return (StationDatabase) stationDatabaseLazy.a();
    }

    public static final TranslationDatabase getTranslationDatabase() {
        return (TranslationDatabase) translationDatabaseLazy.a();
    }

    public static final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) analyticsLazy.a();
    }

    public static final AppPrefs getDataDatabase() {
        return (AppPrefs) (dataDatabaseLazy.a());
    }

    // The names other callers use for the getters above.
    public static final StationDatabase database() {
        return getStationDatabase();
    }

    public static final StationDatabase getOpenHelper() {
        return getStationDatabase();
    }

    public static final AppPrefs settings() {
        return getDataDatabase();
    }

    public static final AppPrefs getSettings() {
        return getDataDatabase();
    }

    public static final TranslationDatabase strings() {
        return getTranslationDatabase();
    }

    public static final TranslationDatabase getTranslator() {
        return getTranslationDatabase();
    }

    public static final TranslationDatabase getTranslations() {
        return getTranslationDatabase();
    }
}
