/*
 * Gives the whole program access to four objects held in static App fields, each through a kotlin
 * Lazy built from one SingletonSupplier constant. On the first getValue the supplier reads its App
 * field, and the Lazy keeps that result for every later call. The typed getters cast the kept
 * value to its type, and the short-named methods below them only forward to those getters.
 */
package app.data;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AppDatabases {
    /**
     * If the App field is still null, the supplier's Intrinsics.checkNotNull throws. Kotlin's lazy
     * then stores nothing, so the next getter call runs the supplier again.
     */
    public static final kotlin.Lazy dataDatabaseLazy = kotlin.LazyKt.lazy(SingletonSupplier.dataDatabase);
    public static final kotlin.Lazy stationDatabaseLazy = kotlin.LazyKt.lazy(SingletonSupplier.stationDatabase);
    public static final kotlin.Lazy translationDatabaseLazy = kotlin.LazyKt.lazy(SingletonSupplier.translationDatabase);
    public static final kotlin.Lazy analyticsLazy = kotlin.LazyKt.lazy(SingletonSupplier.analytics);

    public static final StationDatabase getStationDatabase() {
        return (StationDatabase) stationDatabaseLazy.getValue();
    }

    public static final TranslationDatabase getTranslationDatabase() {
        return (TranslationDatabase) translationDatabaseLazy.getValue();
    }

    public static final FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) analyticsLazy.getValue();
    }

    /**
     * Gives the AppPrefs object from App.prefs, not a database, because the supplier behind
     * dataDatabaseLazy has index 3.
     */
    public static final AppPrefs getDataDatabase() {
        return (AppPrefs) (dataDatabaseLazy.getValue());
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
