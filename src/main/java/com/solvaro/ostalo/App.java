/*
 * Builds the app's shared data objects when the process starts: a preferences wrapper, the station
 * database in data.db, the translation database in translate.db and the Firebase Analytics
 * instance. Each is kept in a static field that stays null until onCreate has run.
 */
package com.solvaro.ostalo;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.AppPrefs;
import app.data.StationDatabase;
import app.data.TranslationDatabase;

public final class App extends Application {
    public static AppPrefs prefs;

    public static StationDatabase dataDatabase;

    public static TranslationDatabase translateDatabase;

    public static FirebaseAnalytics analytics;
    
    @Override
    public final void onCreate() {
        super.onCreate();
                        Context applicationContext = getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        prefs = new AppPrefs(applicationContext);
                        Context applicationContext2 = getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                        // An existing instance is reused instead of opened again, and the one
                        // chosen is stored back in the class's own static field as well as here.
                        StationDatabase stationDatabase = StationDatabase.instance;
                        if (stationDatabase == null) {
                            stationDatabase = new StationDatabase(applicationContext2, "data.db", null, 1);
                        }
                        StationDatabase.instance = stationDatabase;
        dataDatabase = stationDatabase;

                        Context applicationContext3 = getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                        // The translation database follows the same reuse-or-create step.
                        TranslationDatabase translationDatabase = TranslationDatabase.instance;
                        if (translationDatabase == null) {
                            translationDatabase = new TranslationDatabase(applicationContext3, "translate.db", null, 1);
                        }
                        TranslationDatabase.instance = translationDatabase;
        translateDatabase = translationDatabase;
        analytics = FirebaseAnalytics.getInstance(getApplicationContext());
    }
}
