package app.data;

import com.solvaro.ostalo.App;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each constant's index, not its name, picks the App field returned: stationDatabase gives
 * App.dataDatabase, and dataDatabase (index 3) falls to the default and gives App.prefs. The field
 * is read on every call to invoke().
 */
public final class SingletonSupplier extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {
    public static final SingletonSupplier stationDatabase = new SingletonSupplier(0, 0);
    public static final SingletonSupplier translationDatabase = new SingletonSupplier(0, 1);
    public static final SingletonSupplier analytics = new SingletonSupplier(0, 2);
    public static final SingletonSupplier dataDatabase = new SingletonSupplier(0, 3);
    public final int index;

    public SingletonSupplier(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                StationDatabase clsBazaStanica = App.dataDatabase;
                Intrinsics.checkNotNull(clsBazaStanica);
                return clsBazaStanica;

            case 1:
                TranslationDatabase clsBazaPrevod = App.translateDatabase;
                Intrinsics.checkNotNull(clsBazaPrevod);
                return clsBazaPrevod;

            case 2:
                FirebaseAnalytics firebaseAnalytics = App.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                return firebaseAnalytics;

            default:
                AppPrefs prefs = App.prefs;
                Intrinsics.checkNotNull(prefs);
                return prefs;
        }
    }
}
