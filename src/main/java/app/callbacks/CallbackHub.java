/*
 * Implements many callback interfaces in one object. The constructor sets `kind` and `target`, and
 * each method casts `target` to the type it needs, so an instance must only be handed to callers
 * whose methods match that type; any other pairing throws ClassCastException. As a media-session
 * callback around ServisPlayer, onConnect advertises three custom commands, and onCustomCommand
 * and onMediaButtonEvent route next, previous and stop to the service, with station switching
 * allowed only when the stored "aar" value equals a fixed constant. The menu callbacks turn
 * main-menu item clicks in GlavniActivity into dialogs and activity launches, and delay or cancel
 * submenu opening through a handler. The cast request callbacks set a result on the handler and
 * then notify every listener.
 */
package app.callbacks;

import app.lambdas.ActivityHolder;

import D4.g0_2;

import P0.y_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionResult;

import ads.MainScreen;
import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import app.playback.PlaybackControl;
import app.prefs.AppPrefs;
import app.ui.ActivityAdLoadAction;
import app.ui.MainMenuDialogListener;
import app.ui.OptionsDialogListener;
import app.ui.PreferenceDialogListener;

import com.solvaro.EqualizerActivity;
import com.solvaro.GlavniActivity;
import com.solvaro.PaymentActivity;
import com.solvaro.ProblemiActivity;
import com.solvaro.ostalo.ServisPlayer;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import m.E_2;
import m.x_2;

import n.H0_2;
import n.Z;
import n.h1_2;


import o3.F_2;

import org.json.JSONException;
import org.json.JSONObject;

import x0.I;

import z1.S0_2;

import z1.c0_2;
import z1.l0_2;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of several callback interfaces; {@code kind} selects the
 * behaviour where one method serves more than one use.
 */
public class CallbackHub
                implements H0_2, x_2, m.j, Z, n1.d_2,
                x3.l_2, t3.n_2, y0.h_2, FutureCallback, MediaViewListener, MediaSession.Callback {

    /**
     * Only f, l and the int constructor branch on this value; the other constructors fix it at 22,
     * 11 or 9, and every remaining method ignores it.
     */
    public final int kind;
    /**
     * The one object every method works on; its runtime type depends on the constructor used and
     * must match the cast in whichever method a caller invokes.
     */
    public final Object target;

    /**
     * Ignores all of its arguments and returns an already completed future with result code -6,
     * which media3 defines as RESULT_ERROR_NOT_SUPPORTED; onCustomCommand falls back to it for any
     * action it does not recognise.
     */
    public static ListenableFuture<SessionResult> unhandledCommand(CallbackHub hub, MediaSession session, MediaSession.ControllerInfo controller,
                    SessionCommand customCommand, Bundle params) {
        return Futures.immediateFuture(new SessionResult(-6));
    }

    private final void ignoreMenu(m.l_2 menu) {
    }

    /**
     * Fails the whole batch with UnsupportedOperationException as soon as any item has a null
     * localConfiguration, even if earlier items were fine. An empty list, or one where every
     * localConfiguration is set, succeeds
     * immediately with the same list.
     */
    public static ListenableFuture checkResults(List list) {
        for (MediaItem item : (List<MediaItem>) list) {
            if (item.localConfiguration == null) {
                UnsupportedOperationException e = new UnsupportedOperationException();
                // The failure is delivered through the future rather than thrown, so the caller
                // sees it in its future callback, as onFailure does.
                SettableFuture result = SettableFuture.create();
                result.setException(e);
                return result;
            }
        }
        return Futures.immediateFuture(list);
    }

    /**
     * The listener argument is not stored; only the target is kept, with kind 22.
     */
    public CallbackHub(M1.d_2 target, x3.i listener) {
        this.kind = 22;
        this.target = target;
    }

    /**
     * General constructor: the caller chooses both the kind and a target whose type fits the
     * methods that will be called on it.
     */
    public CallbackHub(Object target, int k) {
        this.kind = k;
        this.target = target;
    }

    /**
     * Builds its own target: kind 12 gets an empty LinkedHashSet, which keeps insertion order and
     * drops duplicates, and every other kind gets a p6.l_2 made from o6.d_2.h and
     * TimeUnit.MINUTES.
     */
    public CallbackHub(int k) {
        this.kind = k;
        switch (k) {
            case 12:
                this.target = new LinkedHashSet<>();
                break;
            default:
                TimeUnit unit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                p6.l_2 time = new p6.l_2(o6.d_2.h, unit);
                this.target = time;
                break;
        }
    }

    /**
     * Core size 0, no practical maximum and a SynchronousQueue mean each submitted task either
     * takes an idle thread or starts a new one at once, and any thread idle for 60 seconds ends,
     * so the pool holds no threads when unused.
     */
    public CallbackHub(m6.a_2 threadFactory) {
        this.kind = 11;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                        new SynchronousQueue(), threadFactory);
    }

    /**
     * Wraps the media info with fixed defaults in an o3.o_2; validateMediaInfo later checks that
     * object's fields.
     */
    public CallbackHub(MediaInfo mediaInfo) {
        this.kind = 9;
        this.target = new o3.o_2(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null,
                        null);
    }

    /**
     * @throws JSONException if msg parsing fails
     */
    public CallbackHub(JSONObject msg) throws JSONException {
        // Builds the o3.o_2 from JSON; any JSONException thrown while reading it reaches the
        // caller and no instance is created.
        this.kind = 9;
        this.target = new o3.o_2(msg);
    }

    @Override
    public boolean A() {
        return true;
    }

    /**
     * Logs the error first, then posts it to the handler held by the target's h1 state so it is
     * delivered on that handler's thread; when that handler is null the error is only logged.
     */
    public void onAudioSinkError(Exception error) {
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", error);
        y_2 state = ((I) this.target).h1;
        Handler handler = state.a;
        if (handler != null) {
            handler.post(new x0.k_2(state, error, 1));
        }
    }

    @Override
    public MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Timber.Forest logger = Timber.Forest;
        Object[] params = new Object[0];
        // getClass acts as a null check on the logger; the message logged is Arrays.toString of an
        // empty array, which is "[]".
        logger.getClass();
        logger.d(Arrays.toString(params));
        SessionCommands commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS;
        commands.getClass();
        // The defaults are copied into a new HashSet, so adding the custom commands leaves the
        // shared DEFAULT_SESSION_COMMANDS unchanged.
        HashSet e = new HashSet(commands.commands);
        ServisPlayer servisPlayer = (ServisPlayer) this.target;
        e.add(new SessionCommand(servisPlayer.getPackageName() + ".prevStation", Bundle.EMPTY));
        e.add(new SessionCommand(servisPlayer.getPackageName() + ".nextStation", Bundle.EMPTY));
        e.add(new SessionCommand(servisPlayer.getPackageName() + ".stopService", Bundle.EMPTY));
        SessionCommands commandSet = new SessionCommands.Builder().addSessionCommands(e).build();
        Player.Commands playerCommandSet = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS;
        MediaSession.ConnectionResult mediaSessionConfig = MediaSession.ConnectionResult.accept(commandSet, playerCommandSet);
        return mediaSessionConfig;
    }

    @Override
    public long D() {
        return 0L;
    }

    @Override
    public ListenableFuture<SessionResult> onCustomCommand(MediaSession session, MediaSession.ControllerInfo controller,
                    SessionCommand customCommand, Bundle args) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(customCommand, "customCommand");
        Intrinsics.checkNotNullParameter(args, "args");
        // The target must be the ServisPlayer, whose package name forms the action strings.
        ServisPlayer servisPlayer = (ServisPlayer) this.target;
        if (Intrinsics.areEqual(customCommand.customAction,
                        servisPlayer.getPackageName() + ".nextStation")) {
            // A missing "aar" key reads as 0, which never equals the constant, so switching stays
            // off until the value has been stored.
            long timestamp = AppDatabases.getDataDatabase().prefs.getLong("aar", 0);
            if (timestamp == 1735685997971L) {
                servisPlayer.playNextStation();
            }
            return Futures.immediateFuture(new SessionResult(0));
        }
        if (Intrinsics.areEqual(customCommand.customAction,
                        servisPlayer.getPackageName() + ".prevStation")) {
            long timestamp = AppDatabases.getDataDatabase().prefs.getLong("aar", 0);
            if (timestamp == 1735685997971L) {
                servisPlayer.playPreviousStation();
            }
            return Futures.immediateFuture(new SessionResult(0));
        }
        if (Intrinsics.areEqual(customCommand.customAction,
                        servisPlayer.getPackageName() + ".stopService")) {
            Timber.Forest logger = Timber.Forest;
            Object[] params = new Object[0];
            logger.getClass();
            logger.d(Arrays.toString(params));
            servisPlayer.stopSelf();
            return Futures.immediateFuture(new SessionResult(0));
        }
        return unhandledCommand(this, session, controller, customCommand, args);
    }

    @Override
    public boolean onMediaButtonEvent(MediaSession session, MediaSession.ControllerInfo controller, Intent msg) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(msg, "intent");
        KeyEvent keyEvent;
        Integer keyCode;
        // TIRAMISU is API 33, so API 34 and higher use O.c_2.m and older versions use the
        // deprecated getParcelableExtra; both yield null when the intent has no key event, and the
        // code then stays null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            keyEvent = (KeyEvent) O.c_2.m(msg);
            keyCode = keyEvent != null ? Integer.valueOf(keyEvent.getKeyCode()) : null;
        } else {
            keyEvent = (KeyEvent) msg.getParcelableExtra("android.intent.extra.KEY_EVENT");
            keyCode = keyEvent != null ? Integer.valueOf(keyEvent.getKeyCode()) : null;
        }
        Integer action;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            keyEvent = (KeyEvent) O.c_2.m(msg);
            action = keyEvent != null ? Integer.valueOf(keyEvent.getAction()) : null;
        } else {
            keyEvent = (KeyEvent) msg.getParcelableExtra("android.intent.extra.KEY_EVENT");
            action = keyEvent != null ? Integer.valueOf(keyEvent.getAction()) : null;
        }
        // Action 0 is KeyEvent.ACTION_DOWN; skipping ACTION_UP keeps one press from switching
        // stations twice.
        if (action != null && action == 0) {
            ServisPlayer servisPlayer = (ServisPlayer) this.target;
            // 87 is KeyEvent.KEYCODE_MEDIA_NEXT; it is consumed only when the station change
            // actually runs.
            if (keyCode != null && keyCode == 87) {
                Timber.Forest logger = Timber.Forest;
                Object[] params = new Object[0];
                logger.getClass();
                logger.d(Arrays.toString(params));
                long timestamp = AppDatabases.getDataDatabase().prefs.getLong("aar", 0);
                if (timestamp == 1735685997971L) {
                    servisPlayer.playNextStation();
                    return true;
                }
            } else if (keyCode != null && keyCode == 88) {
                Timber.Forest logger = Timber.Forest;
                Object[] params = new Object[0];
                logger.getClass();
                logger.d(Arrays.toString(params));
                long timestamp = AppDatabases.getDataDatabase().prefs.getLong("aar", 0);
                if (timestamp == 1735685997971L) {
                    servisPlayer.playPreviousStation();
                    return true;
                }
            } else if (keyCode != null && keyCode == 127) {
                Timber.Forest logger = Timber.Forest;
                Object[] params = new Object[0];
                logger.getClass();
                logger.d(Arrays.toString(params));
            } else if (keyCode != null && keyCode == 126) {
                Timber.Forest logger = Timber.Forest;
                Object[] params = new Object[0];
                logger.getClass();
                logger.d(Arrays.toString(params));
            } else if (keyCode != null && keyCode == 85) {
                Timber.Forest logger = Timber.Forest;
                Object[] params = new Object[0];
                logger.getClass();
                logger.d(Arrays.toString(params));
            }
        }
        // Keys not consumed above are left to the session's own handling (play, pause).
        return false;
    }

    @Override
    public long H(long unused) {
        return 1;
    }

    /**
     * Target must be a q3.h_2. The listener loop walks a CopyOnWriteArrayList iterator, which is a
     * snapshot, so listeners added or removed during the b() calls do not change this pass.
     */
    public void dispatchToListeners() {
        q3.h_2 queue = (q3.h_2) this.target;
        Iterator pending = queue.h.iterator();
        if (pending.hasNext()) {
            B4.b_2.t(pending.next());
            throw null;
        }
        Iterator iterator = ((CopyOnWriteArrayList) queue.i).iterator();
        while (iterator.hasNext()) {
            q3.g_2 listener = (q3.g_2) iterator.next();
            listener.b();
        }
    }

    @Override
    public long N(long unused, long unused2) {
        return 1;
    }

    @Override
    public void a(m.l_2 root, boolean deviceBusy) {
        if (root instanceof E_2) {
            E_2 parentMenuItem = (E_2) root;
            parentMenuItem.z.k().c(false);
        }
        x_2 callback = ((n.j) this.target).F;
        if (callback != null) {
            callback.a(root, deviceBusy);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        c0_2 result = (c0_2) obj;
        l0_2 cast = (l0_2) this.target;
        S0_2.f(cast.s, result);
        Util.handlePlayButtonAction((Player) cast.s);
    }

    @Override
    public int c(long position) {
        return position < 0 ? 0 : -1;
    }

    @Override
    public long d(long offset) {
        return 0;
    }

    @Override
    public long e(long position, long timestampUs) {
        return 0;
    }

    @Override
    public boolean f(m.l_2 root, MenuItem item) {
        Object target = this.target;
        switch (kind) {
            case 4:
                n.ActionMenuFields popupMenuItem = (n.ActionMenuFields) target;
                if (popupMenuItem.e0 != null) {
                    n.m_2 clickListener = popupMenuItem.e0;
                    h1_2 menuViewHolder = (h1_2) clickListener;
                    Iterator iterator = menuViewHolder.B.k0.a.iterator();
                    if (iterator.hasNext()) {
                        B4.b_2.t(iterator.next());
                        throw null;
                    }
                }
                return false;
            default:
                l2.g_2 cast = (l2.g_2) target;
                // F must hold an ActivityHolder whose target is the GlavniActivity; when F is null
                // nothing runs.
                ActivityHolder ionViewCalled = (ActivityHolder) cast.F;
                if (ionViewCalled != null) {
                    GlavniActivity activity = (GlavniActivity) ionViewCalled.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    switch (item.getItemId()) {
                        case 0:
                            // The two checks are independent but mutually exclusive on "aar": a
                            // differing value opens PaymentActivity, and a matching value opens
                            // the store's subscription page.
                            if (Z5.e_2.S("playBldMadjarska", "playBld", false)) {
                                long storedFlag = AppDatabases.getDataDatabase().prefs.getLong("aar", 0);
                                if (storedFlag != 1735685997971L) {
                                    Intent intent = new Intent(activity, PaymentActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                            if (Z5.e_2.S("playBldMadjarska", "playBld", false)) {
                                long storedFlag = AppDatabases.getDataDatabase().prefs.getLong("aar", 0);
                                if (storedFlag == 1735685997971L) {
                                    String sku = AppDatabases.getDataDatabase().prefs.getString("aau", "");
                                    // With sku "x" and package "p" the page is
                                    // ".../subscriptions?sku=x&package=p"; a null or empty "aau"
                                    // value opens the general subscriptions page instead.
                                    if (sku != null && !Intrinsics.areEqual(sku, "")) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("https://play.google.com/store/account/subscriptions?sku=");
                                        sb.append(sku);
                                        sb.append("&package=");
                                        String url = sb.append(activity.getPackageName()).toString();
                                        Intent browserIntent = new Intent("android.intent.action.VIEW");
                                        browserIntent.setData(Uri.parse(url));
                                        activity.startActivity(browserIntent);
                                    } else {
                                        Intent browserIntent = new Intent("android.intent.action.VIEW");
                                        browserIntent.setData(Uri.parse(
                                                        "https://play.google.com/store/account/subscriptions"));
                                        activity.startActivity(browserIntent);
                                    }
                                }
                            }
                            break;
                        case 1:
                            // Single-line number entry: input type 4098 is TYPE_CLASS_NUMBER with
                            // TYPE_NUMBER_FLAG_SIGNED, IME option 6 is IME_ACTION_DONE, and the
                            // length filter allows at most three characters, so the largest value
                            // typed is 999.
                            final EditText btn2 = new EditText(activity);
                            btn2.setLines(1);
                            btn2.setMaxLines(1);
                            btn2.setInputType(4098);
                            btn2.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(3)});
                            btn2.setImeOptions(6);
                            FrameLayout fl = new FrameLayout(activity);
                            fl.addView(btn2);
                            FrameLayout.LayoutParams flLP = new FrameLayout.LayoutParams(-1, -2);
                            flLP.topMargin = 1;
                            flLP.leftMargin = 60;
                            flLP.rightMargin = 60;
                            fl.setLayoutParams(flLP);
                            // The inner FrameLayout holds the 60-pixel side margins; wrapping it
                            // in a second FrameLayout gives those layout params a parent that
                            // applies them inside the dialog.
                            FrameLayout fL_1 = new FrameLayout(activity);
                            fL_1.addView(fl);
                            g0_2 builder = new g0_2(activity);
                            String autoPause = AppDatabases.getTranslationDatabase()
                                            .translate("automatsko_pauziranje");
                            h.b_2 alertParams = (h.b_2) builder.C;
                            alertParams.d = autoPause;
                            String unesiVreme = AppDatabases.getTranslationDatabase()
                                            .translate("unesite_vreme_u_minutima_za_koliko_zelite");
                            alertParams.f = unesiVreme;
                            alertParams.r = fL_1;
                            String zakazi = AppDatabases.getTranslationDatabase()
                                            .translate("zakazi");
                            // The positive listener receives the EditText and the activity so it
                            // can read the typed value when the button is pressed.
                            OptionsDialogListener oDL2 = new OptionsDialogListener(btn2, 0,
                                            activity);
                            builder.n(zakazi, oDL2);
                            String odustani = AppDatabases.getTranslationDatabase()
                                            .translate("odustani");
                            PreferenceDialogListener oDL3 = new PreferenceDialogListener(0);
                            alertParams.i = odustani;
                            alertParams.j = oDL3;
                            // The third button is added only while AppPrefs.pauseAtMillis is
                            // positive; at 0 or below the dialog has just the positive and
                            // negative buttons.
                            if (app.prefs.AppPrefs.pauseAtMillis > 0) {
                                String otkaziPause = AppDatabases.getTranslationDatabase()
                                                .translate("otkazi_zakazano_pauziranje");
                                MainMenuDialogListener oDL4 = new MainMenuDialogListener(activity,
                                                4);
                                alertParams.k = otkaziPause;
                                alertParams.l = oDL4;
                            }
                            // alertParams.m is set to false here, while the problem-report and
                            // contact dialogs set it to true.
                            alertParams.m = false;
                            builder.d().show();
                            break;
                        case 2:
                            Intent intent2 = new Intent(activity, ProblemiActivity.class);
                            activity.startActivity(intent2);
                            break;
                        case 3:
                            g0_2 builder2 = new g0_2(activity);
                            String tr = AppDatabases.getTranslationDatabase()
                                            .translate("prijavite_problem");
                            h.b_2 alertParams2 = (h.b_2) builder2.C;
                            alertParams2.d = tr;
                            String tr2 = AppDatabases.getTranslationDatabase()
                                            .translate("prijavite_problem_tekst");
                            alertParams2.f = tr2;
                            String da2 = AppDatabases.getTranslationDatabase().translate("da");
                            MainMenuDialogListener oDL5 = new MainMenuDialogListener(activity, 5);
                            builder2.n(da2, oDL5);
                            String ne2 = AppDatabases.getTranslationDatabase().translate("ne");
                            PreferenceDialogListener oDL6 = new PreferenceDialogListener(0);
                            alertParams2.i = ne2;
                            alertParams2.j = oDL6;
                            alertParams2.m = true;
                            builder2.d().show();
                            break;
                        case 4:
                            Intent intent3 = new Intent("android.intent.action.VIEW");
                            intent3.setData(Uri.parse(
                                            "https://www.stations.example/add-station/"));
                            activity.startActivity(intent3);
                            break;
                        case 5:
                            String[] newTheme;
                            kotlin.jvm.internal.Ref.ObjectRef oDL7 = new kotlin.jvm.internal.Ref.ObjectRef();
                            kotlin.jvm.internal.Ref.IntRef intR = new kotlin.jvm.internal.Ref.IntRef();
                            // From API 28 (P) the list has three choices; below that it has two,
                            // so the stored mode must map to index 0 or 1.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                newTheme = new String[]{
                                                AppDatabases.getTranslationDatabase().translate("svetla"),
                                                AppDatabases.getTranslationDatabase().translate("tamna"),
                                                AppDatabases.getTranslationDatabase().translate(
                                                                "automatski"),};
                            } else {
                                newTheme = new String[]{
                                                AppDatabases.getTranslationDatabase().translate("svetla"),
                                                AppDatabases.getTranslationDatabase().translate("tamna"),};
                            }
                            int themeNumber = 0;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // Stored mode 1 selects index 0 and mode 2 index 1; any other
                                // stored value selects index 2 and is normalised to 3, so the
                                // listeners only ever see 1, 2 or 3.
                                intR.element = AppDatabases.getDataDatabase().getThemeMode();
                                switch (intR.element) {
                                    case 1:
                                        themeNumber = 0;
                                        intR.element = 1;
                                        break;
                                    case 2:
                                        themeNumber = 1;
                                        intR.element = 2;
                                        break;
                                    default:
                                        themeNumber = 2;
                                        intR.element = 3;
                                        break;
                                }
                            } else {
                                // Below API 28 a stored 3 is first rewritten to 1, because no
                                // third option exists; for example a stored 3 becomes 1, which
                                // checks index 0.
                                if (AppDatabases.getDataDatabase().getThemeMode() == 3) {
                                    AppDatabases.getDataDatabase().setThemeMode(1);
                                }
                                if (AppDatabases.getDataDatabase()
                                                .getThemeMode() == 1) {
                                    intR.element = 1;
                                    themeNumber = 0;
                                } else {
                                    intR.element = 2;
                                    themeNumber = 1;
                                }
                            }
                            g0_2 builder3 = new g0_2(activity);
                            String tr3 = AppDatabases.getTranslationDatabase().translate("teme");
                            h.b_2 alertParams3 = (h.b_2) builder3.C;
                            alertParams3.d = tr3;
                            // Both listeners share intR, so the choice made in the list is what
                            // the OK listener sees.
                            OptionsDialogListener oDL8 = new OptionsDialogListener(intR, 1,
                                            newTheme);
                            alertParams3.o = (CharSequence[]) newTheme;
                            alertParams3.q = oDL8;
                            alertParams3.t = themeNumber;
                            alertParams3.s = true;
                            String ok2 = AppDatabases.getTranslationDatabase().translate("ok");
                            OptionsDialogListener oDL9 = new OptionsDialogListener(intR, 2,
                                            oDL7);
                            builder3.n(ok2, oDL9);
                            Dialog blackAlert2 = builder3.d();
                            // The OK listener was built before the dialog existed, so the
                            // ObjectRef is filled afterwards; it must be set before show so the
                            // listener can reach the dialog once a button is pressed.
                            oDL7.element = blackAlert2;
                            blackAlert2.show();
                            break;
                        case 6:
                            // The equalizer screen opens only when AppPrefs.equalizer is non-null;
                            // otherwise a cancelable warning dialog with one OK button is shown.
                            if (AppPrefs.equalizer != null) {
                                Intent iEQ = new Intent(activity, EqualizerActivity.class);
                                activity.startActivity(iEQ);
                            } else {
                                AlertDialog.Builder adb2 = new AlertDialog.Builder(activity);
                                String noviNaziv2 = AppDatabases.getTranslationDatabase()
                                                .translate("ekvilajzeri");
                                adb2.setTitle(noviNaziv2);
                                String tr4 = AppDatabases.getTranslationDatabase()
                                                .translate("ekvilajzeri_upozorenje");
                                adb2.setMessage(tr4);
                                String ok3 = AppDatabases.getTranslationDatabase()
                                                .translate("ok");
                                PreferenceDialogListener rDL2 = new PreferenceDialogListener(0);
                                adb2.setPositiveButton(ok3, rDL2);
                                adb2.setCancelable(true);
                                adb2.show();
                            }
                            break;
                        case 7:
                            String upozorenje = AppDatabases.getTranslationDatabase()
                                            .translate("otvaranje_google_play_prodavnice_nije_moguce");
                            // The store is chosen by which build flag Z5.e_2.S reports, tried in
                            // order; setPackage forces the store app, and the catch retries with
                            // the same web link but no package after showing a toast.
                            if (Z5.e_2.S("playBldMadjarska", "playBld", false)) {
                                try {
                                    Intent browserIntent2 = new Intent("android.intent.action.VIEW");
                                    String packageName = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                                    browserIntent2.setData(Uri.parse(packageName));
                                    browserIntent2.setPackage("com.android.vending");
                                    activity.startActivity(browserIntent2);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(activity.getApplicationContext(), upozorenje, Toast.LENGTH_LONG).show();
                                    Intent browserIntent2 = new Intent("android.intent.action.VIEW");
                                    String packageName = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                                    browserIntent2.setData(Uri.parse(packageName));
                                    activity.startActivity(browserIntent2);
                                }
                            } else if (Z5.e_2.S("playBldMadjarska", "samsungBld", false)) {
                                try {
                                    Intent browserIntent2 = new Intent("android.intent.action.VIEW");
                                    String packageName = "samsungapps://AppRating/" + activity.getPackageName();
                                    browserIntent2.setData(Uri.parse(packageName));
                                    activity.startActivity(browserIntent2);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(activity.getApplicationContext(), upozorenje, Toast.LENGTH_LONG).show();
                                    Intent browserIntent2 = new Intent("android.intent.action.VIEW");
                                    String packageName = "https://apps.samsung.com/appquery/AppRating.as?appId=" + activity.getPackageName();
                                    browserIntent2.setData(Uri.parse(packageName));
                                    activity.startActivity(browserIntent2);
                                }
                            } else if (Z5.e_2.S("playBldMadjarska", "huaweiBld", false)) {
                                try {
                                    Intent browserIntent2 = new Intent("android.intent.action.VIEW");
                                    String packageName = "appmarket://details?id=" + activity.getPackageName();
                                    browserIntent2.setData(Uri.parse(packageName));
                                    activity.startActivity(browserIntent2);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(activity.getApplicationContext(), upozorenje, Toast.LENGTH_LONG).show();
                                    Intent browserIntent2 = new Intent("android.intent.action.VIEW");
                                    String packageName = "";
                                    browserIntent2.setData(Uri.parse(packageName));
                                    activity.startActivity(browserIntent2);
                                }
                            }
                            // The rating event is logged on every pass through this case, whether
                            // or not any store branch matched or an activity opened.
                            Bundle analyticsBundle2 = new Bundle();
                            analyticsBundle2.putString("ocenio_app", "1");
                            activity.analyticsLogger.getClass();
                            AnalyticsTracker.logEvent("ocenite_nas", analyticsBundle2);
                            break;
                        case 8:
                            AlertDialog.Builder b2 = new AlertDialog.Builder(activity);
                            String noviNaziv = AppDatabases.getTranslationDatabase()
                                            .translate("slusajte_na_sajtu");
                            b2.setTitle(noviNaziv);
                            String tr5 = AppDatabases.getTranslationDatabase().translate(
                                            "slusajte_radio_i_nasem_sajtu");
                            b2.setMessage(tr5);
                            String ok4 = AppDatabases.getTranslationDatabase().translate("ok");
                            PreferenceDialogListener rDL3 = new PreferenceDialogListener(0);
                            b2.setPositiveButton(ok4, rDL3);
                            b2.setCancelable(true);
                            b2.show();
                            break;
                        case 9:
                            // "aac" is reset to 0 and playlistPending is set before the dialog
                            // appears; apply writes asynchronously, and the dialog can only be
                            // closed through its OK button, whose listener receives code 6.
                            AppDatabases.getDataDatabase().prefs.edit()
                                            .putLong("aac", 0).apply();
                            AppPrefs.playlistPending = true;
                            AlertDialog.Builder b3 = new AlertDialog.Builder(activity);
                            String tr6 = AppDatabases.getTranslationDatabase()
                                            .translate("preuzmi_listu");
                            b3.setTitle(tr6);
                            String tr7 = AppDatabases.getTranslationDatabase().translate(
                                            "aplikacija_automatski_preuzima_listu_radio_stanica");
                            b3.setMessage(tr7);
                            String ok5 = AppDatabases.getTranslationDatabase().translate("ok");
                            MainMenuDialogListener rDL4 = new MainMenuDialogListener(activity, 6);
                            b3.setPositiveButton(ok5, rDL4);
                            b3.setCancelable(false);
                            b3.show();
                            break;
                        case 10:
                            g0_2 builder4 = new g0_2(activity);
                            String tr8 = AppDatabases.getTranslationDatabase()
                                            .translate("kontakt");
                            h.b_2 alertParams4 = (h.b_2) builder4.C;
                            alertParams4.d = tr8;
                            String tr9 = AppDatabases.getTranslationDatabase().translate(
                                            "aplikacija_pripada_mrezi_aplikacija_radioexpert");
                            alertParams4.f = tr9;
                            String da3 = AppDatabases.getTranslationDatabase().translate("da");
                            MainMenuDialogListener oDL10 = new MainMenuDialogListener(activity, 3);
                            builder4.n(da3, oDL10);
                            String ne3 = AppDatabases.getTranslationDatabase().translate("ne");
                            PreferenceDialogListener oDL11 = new PreferenceDialogListener(0);
                            alertParams4.i = ne3;
                            alertParams4.j = oDL11;
                            alertParams4.m = true;
                            builder4.d().show();
                            break;
                        case 11:
                            // When "aar" matches and hasConsent is false, the privacy page opens
                            // directly without consulting the consent helper.
                            long storedFlag = AppDatabases.getDataDatabase().prefs.getLong("aar", 0);
                            boolean flagMatches = storedFlag == 1735685997971L;
                            if (flagMatches && !AppDatabases.getDataDatabase().hasConsent()) {
                                Uri mUri2 = Uri.parse(
                                                "https://www.stations.example/privacy-policy/");
                                Intent viewPrivacy = new Intent("android.intent.action.VIEW", mUri2);
                                activity.startActivity(viewPrivacy);
                            } else {
                                MainScreen consentHelper = activity.consentHelper;
                                // The consent form is shown only when the consent status is 2 or 3, a
                                // form exists, and it is available. Every other path, including
                                // any exception while showing the form, falls back to the privacy
                                // page.
                                if (consentHelper.getConsent().getConsentStatus() != 3 && consentHelper.getConsent().getConsentStatus() != 2) {
                                    Uri mUri2 = Uri.parse(
                                                    "https://www.stations.example/privacy-policy/");
                                    Intent viewPrivacy = new Intent("android.intent.action.VIEW",
                                                    mUri2);
                                    activity.startActivity(viewPrivacy);
                                } else {
                                    if (consentHelper.consentForm != null) {
                                        try {
                                            if (consentHelper.getConsent().isConsentFormAvailable()) {
                                                com.google.android.ump.ConsentForm form3 =
                                                                consentHelper.consentForm;
                                                if (form3 != null) {
                                                    ActivityAdLoadAction actRun = new ActivityAdLoadAction(activity);
                                                    form3.show(activity, actRun);
                                                }
                                            }
                                        } catch (Exception ex) {
                                            Uri mUri2 = Uri.parse(
                                                            "https://www.stations.example/privacy-policy/");
                                            Intent viewPrivacy = new Intent("android.intent.action.VIEW",
                                                            mUri2);
                                            activity.startActivity(viewPrivacy);
                                        }
                                    } else {
                                        Uri mUri2 = Uri.parse(
                                                        "https://www.stations.example/privacy-policy/");
                                        Intent viewPrivacy = new Intent("android.intent.action.VIEW",
                                                        mUri2);
                                        activity.startActivity(viewPrivacy);
                                    }
                                }
                            }
                            break;
                        case 12:
                            // currentStreamUrl is read before stopPlayback runs; playback is
                            // stopped before finish so it does not continue after the activity
                            // closes.
                            String currentStream = ServisPlayer.currentStreamUrl;
                            PlaybackControl.stopPlayback(activity);
                            activity.finish();
                            break;
                        default:
                            break;
                    }
                }
                // True whenever the holder existed, so item ids with no matching case are still
                // reported as handled.
                return ionViewCalled != null;
        }
    }

    @Override
    public void g(final m.l_2 root, final m.n_2 child) {
        final m.f popup = (m.f) this.target;
        popup.H.removeCallbacksAndMessages(null);
        ArrayList list = popup.J;
        int i = 0;
        int size = list.size();
        for (; i < size; i++) {
            if (root == ((m.e_2) list.get(i)).b) {
                int idx = i + 1;
                m.e_2 nextInfo = idx < list.size() ? (m.e_2) list.get(idx) : null;
                Runnable runnableM = new S3.c0_2(this, nextInfo, child, root, 15);
                // run 200 ms later, tagged with the menu so it can be cancelled
                long time = SystemClock.uptimeMillis() + 200;
                popup.H.postAtTime(runnableM, root, time);
                return;
            }
        }
    }

    @Override
    public long h(long duration, long unused) {
        return unused;
    }

    @Override
    public void i(int unused) {
    }

    @Override
    public long j(int timestamp) {
        Assertions.checkArgument(timestamp == 0);
        return 0;
    }

    @Override
    public void onFailure(Throwable error) {
        // UnsupportedOperationException is logged with a setup hint, and other failures are logged
        // with their message. In both cases Util.handlePlayButtonAction is then called on the session's s.
        if (error instanceof UnsupportedOperationException) {
            androidx.media3.common.util.Log.w("MSImplBase",
                            "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                            error);
        } else {
            androidx.media3.common.util.Log.e("MSImplBase",
                            "Failure calling MediaSession.Callback.onPlaybackResumption(): "
                                            + error.getMessage(),
                            error);
        }
        // Runs after either log line, so a failed lookup still reaches the same play-button
        // handling as onSuccess, just without S0_2.f.
        l0_2 sessionImpl = (l0_2) this.target;
        Util.handlePlayButtonAction((Player) sessionImpl.s);
    }

    @Override
    public void l(m.l_2 root) {
        switch (kind) {
            case 4:
                n.ActionMenuFields amv3 = (n.ActionMenuFields) target;
                m.j cb = amv3.W;
                if (cb != null) {
                    cb.l(root);
                }
                break;
        }
    }

    @Override
    public boolean m(m.l_2 subMenu) {
        n.j presenter = (n.j) target;
        if (subMenu == presenter.D) {
            return false;
        }
        ((E_2) subMenu).A.getClass();
        presenter.getClass();
        x_2 cb = presenter.F;
        return cb != null ? cb.m(subMenu) : false;
    }

    @Override
    public List n(long checkAt) {
        return checkAt >= 0 ? (List) this.target : Collections.emptyList();
    }

    @Override
    public void o(m.l_2 root, MenuItem item) {
        m.f f = (m.f) this.target;
        f.H.removeCallbacksAndMessages(root);
    }

    @Override
    public void onComplete(MediaView mediaView) {
        z2.e_2 ev = (z2.e_2) target;
        b3.r_2 listener = ev.u;
        if (listener != null) {
            listener.c();
        }
    }

    /**
     * The remaining MediaViewListener events need no handling and are left empty.
     */
    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volumePercent) {
    }

    @Override
    public void p(int mode) {
    }

    @Override
    public long q(long timeMs, long playbackPosition) {
        return 0;
    }

    @Override
    public void r(String requestId, long retryCount, long maxRetries,
                    long delayMs) {
        q3.u_2 handler = (q3.u_2) this.target;
        try {
            Status status = new Status(2103, null, null, null);
            handler.b0(new q3.s_2(status, 1));
        } catch (IllegalStateException e) {
            t3.b_2 logger = q3.h_2.l;
            Object[] params = new Object[0];
            Log.e(logger.a, logger.c("Result already set when calling onRequestReplaced", params),
                            e);
        }
        Iterator iterator = ((CopyOnWriteArrayList) handler.o.i).iterator();
        while (iterator.hasNext()) {
            q3.g_2 listener = (q3.g_2) iterator.next();
            listener.o(requestId, retryCount, 2103, maxRetries, delayMs);
        }
    }

    @Override
    public int s() {
        return 1;
    }

    @Override
    public void t(Object connection, Object callbackManager) {
        z3.e_2 castClient = (t3.v_2) connection;
        V3.i completionSource = (V3.i) callbackManager;
        L3.a_2 service = (t3.f) castClient.u();
        F_2 castSession2 = (F_2) target;
        o3.E_2 config = castSession2.K;
        Parcel parcel = service.y2();
        com.google.android.gms.internal.cast.u_2.d(parcel, config);
        service.y5(parcel, 18);
        L3.a_2 service2 = (t3.f) castClient.u();
        service2.y5(service2.y2(), 17);
        completionSource.b(null);
    }

    @Override
    public void u(String requestId, long retryCount, int retry,
                    t3.l_2 msg, long errorCode, long errorDetails) {
        q3.u_2 handler = (q3.u_2) this.target;
        try {
            Status st = new Status(retry, null, null, null);
            boolean isError = msg instanceof t3.l_2;
            handler.b0(new q3.s_2(st, 2));
        } catch (IllegalStateException e) {
            t3.b_2 logger = q3.h_2.l;
            Object[] params = new Object[0];
            Log.e(logger.a, logger.c("Result already set when calling onRequestCompleted", params),
                            e);
        }
        Iterator iterator = ((CopyOnWriteArrayList) handler.o.i).iterator();
        while (iterator.hasNext()) {
            q3.g_2 listener = (q3.g_2) iterator.next();
            listener.o(requestId, retryCount, retry, errorCode, errorDetails);
        }
    }

    @Override
    public long v(long arg0, long checkTime) {
        return -9223372036854775807L;
    }

    @Override
    public z0.j w(long startTime) {
        return (z0.j) this.target;
    }

    /**
     * Checks fields B, E, F and G of the target and returns the same object unchanged. E may be
     * NaN but not negative, F must not be NaN but may be infinite, and G must be neither NaN nor
     * negative; for example E = -1 throws, while E = NaN passes.
     */
    public o3.o_2 validateMediaInfo() {
        o3.o_2 item = (o3.o_2) this.target;
        if (item.B == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        if (!Double.isNaN(item.E) && item.E < 0) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        if (Double.isNaN(item.F)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        if (Double.isNaN(item.G) || item.G < 0) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        return item;
    }

    /**
     * Gets the factory from the provider on every call and builds a "json"-encoded sender named
     * "FIREBASE_APPQUALITY_SESSION" with an ActivityHolder of kind 25 over this object. It then
     * sends sessionEvent in an A2.a_2 with A2.c_2.DEFAULT, reporting to an A0.v_2 of kind 3.
     */
    public void sendSession(app.startup.G_2 sessionEvent) {
        l5.b_2 provider = (l5.b_2) this.target;
        A2.e_2 factory = (A2.e_2) provider.get();
        A2.b_2 encoding = new A2.b_2("json");
        ActivityHolder holder = new ActivityHolder(this, 25);
        A0.v_2 callback = new A0.v_2(3);
        ((D2.r_2) factory).a("FIREBASE_APPQUALITY_SESSION", encoding, holder)
                        .a(new A2.a_2(null, sessionEvent, A2.c_2.DEFAULT), callback);
    }
}
