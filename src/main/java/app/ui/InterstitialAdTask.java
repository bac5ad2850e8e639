/*
 * Runs as a coroutine body that sets the shared state view model's loading, buffering and
 * recording states to true, then may show a full-screen ad. The ad path needs, in order: the
 * stored "aar" value differing from the fixed constant, isAdAllowed, the consent helper's
 * canLoadAds, at least three counted runs, and enough time since the "aab" timestamp. With an ad
 * object held and the activity resumed, it attaches a content callback, records the show time,
 * resets the counter and shows the ad. With no ad object it calls showAd instead.
 */
package app.ui;

import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;

import com.solvaro.GlavniActivity;
import com.google.android.gms.internal.ads.S9;

import adclient.ContentCallbackWrapper;
import adclient.RemoteInterstitial;
import ads.MainScreen;
import adutil.AdLogger;
import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import app.data.AppDatabases;
import app.data.StateViewModel;
import fullscreen.FullScreenAd;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import session.AppPrefs;
import kotlin.Unit;

public final class InterstitialAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlavniActivity activity;

    public InterstitialAdTask(GlavniActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InterstitialAdTask task = (InterstitialAdTask) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation obj, Object obj2) {
        return new InterstitialAdTask(this.activity, obj);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Each of the three state updates re-reads the singleton, creates it when absent and
        // stores it back, so every update goes to the same instance.
        StateViewModel viewModel = StateViewModel.instance;
        if (viewModel == null) {
            viewModel = new StateViewModel();
        }
        StateViewModel.instance = viewModel;
        Boolean value = Boolean.TRUE;
        viewModel.loadingState.f(value);
        StateViewModel viewModel2 = StateViewModel.instance;
        if (viewModel2 == null) {
            viewModel2 = new StateViewModel();
        }
        StateViewModel.instance = viewModel2;
        viewModel2.bufferingState.f(value);
        StateViewModel viewModel3 = StateViewModel.instance;
        if (viewModel3 == null) {
            viewModel3 = new StateViewModel();
        }
        StateViewModel.instance = viewModel3;
        viewModel3.recordingState.f(value);
        if (AppDatabases.getDataDatabase().prefs.getLong("aar", 0L) != 1735685997971L && AppDatabases.getDataDatabase().isAdAllowed()) {
            MainScreen mainScreen = this.activity.consentHelper;
            Lifecycle.State state = this.activity.getLifecycle().getCurrentState();
            mainScreen.getClass();
            Intrinsics.checkNotNullParameter(state, "lifecycleState");
            if (mainScreen.canLoadAds) {
                // The "aao" preference holds minutes, default 20, converted to milliseconds: 20
                // gives 1,200,000 ms that must pass between ads.
                long adFrequency = AppDatabases.getDataDatabase().prefs.getInt("aao", 20) * 60000L;
                // The counter is incremented before the time check, so it keeps growing on runs
                // that fail that check. Starting from 0, the first two runs past canLoadAds are
                // skipped, and the third qualifies if "aab" is older than adFrequency.
                if (++AppPrefs.adCounter >= 3 && AppDatabases.getDataDatabase().prefs.getLong("aab", 0L) < System.currentTimeMillis() - adFrequency) {
                    if ((FullScreenAd) mainScreen.interstitialAd != null) {
                        // Below RESUMED nothing is recorded and the counter keeps its value, so a
                        // later run tries again.
                        if (state.compareTo(Lifecycle.State.RESUMED) >= 0) {
                            FullScreenAd ad = (FullScreenAd) mainScreen.interstitialAd;
                            if (ad != null) {
                                com.google.ads.mediation.d_2 contentCallback = new com.google.ads.mediation.d_2(mainScreen);
                                S9 adImpl = (S9) ad;
                                try {
                                    // Lets the RemoteException catch below compile
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    RemoteInterstitial remote = adImpl.c;
                                    if (remote != null) {
                                        remote.setContentCallback(new ContentCallbackWrapper(contentCallback));
                                    }
                                } catch (RemoteException e) {
                                    // A failed remote call is only logged; the timestamps are
                                    // still written and the ad is still shown.
                                    AdLogger.logError("#007 Could not call remote method.", e);
                                }
                            }
                            // "aab", which the time check above reads, and "aaj" both get the
                            // current time before the ad is shown.
                            AppDatabases.getDataDatabase().prefs.edit().putLong("aab", System.currentTimeMillis()).apply();
                            AppDatabases.getDataDatabase().prefs.edit().putLong("aaj", System.currentTimeMillis()).apply();
                            AppPrefs.adCounter = 0;
                            FullScreenAd ad2 = (FullScreenAd) mainScreen.interstitialAd;
                            if (ad2 != null) {
                                ad2.show(this.activity);
                            }
                        }
                    } else {
                        // Taken when no ad object is held; the timestamps and counter are not
                        // touched on this path.
                        mainScreen.showAd(this.activity);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
