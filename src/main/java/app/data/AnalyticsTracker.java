/*
 * Sends analytics events, keeps the current station in static fields, and serves as the OkHttp
 * callback for the station-online stats request. logEvent and logViewItem put the event parameters
 * in a Bundle, wrap it in an r0_2 and pass it to the analytics object's f method. The instance
 * methods only forward to these two. On the callback side, a failed call or a non-2xx status logs
 * a warning through CrashReporter, and the response is closed on every path.
 */
package app.data;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.r0_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;
import reporting.CrashReporter;
import kotlin.io.CloseableKt;

public final class AnalyticsTracker implements Callback {

    /**
     * Current station id, which OnlineStatsTimer puts in the stats URL. It is 0 until something
     * assigns it.
     */
    public static int stationId;
    public static String stationName = "";
    public static String streamUrl = "";
    public static String stationWebPath = "";
    public static String stationCountry = "";
    public static boolean isFavorite;


    public static void logEvent(String name, Bundle params) {
        // If the analytics field is null, getClass on it throws NullPointerException before the
        // event is passed on.
        h0_2 analytics = AnalyticsProvider.getAnalytics().a;
        analytics.getClass();
        analytics.f(new r0_2(analytics, null, name, params, false));
    }

    public static void logViewItem(String idStanice, String nazivStanice, String zanr) {
        // Only the id must be non-null. A null name or genre is stored in the Bundle as a null
        // value.
        Intrinsics.checkNotNullParameter(idStanice, "idStanice");

        Bundle params = new Bundle();
        params.putString("item_id", idStanice);
        params.putString("item_name", nazivStanice);
        params.putString("item_category", zanr);
        h0_2 analytics = AnalyticsProvider.getAnalytics().a;
        analytics.getClass();
        analytics.f(new r0_2(analytics, null, "view_item", params, false));
    }

    /** The share event of the station with this id. */
    public void logAnalyticsEvent1(String stationId) {
        Bundle params = new Bundle();
        params.putString("item_id", stationId);
        logEvent("share", params);
    }

    /** The play event: the station as a viewed item. */
    public void logAnalyticsEvent2(String idStanice, String nazivStanice, String zanr) {
        logViewItem(idStanice, nazivStanice, zanr);
    }

    public void logAnalyticsEvent3(String name, Bundle params) {
        logEvent(name, params);
    }

    /** The chosen station, as a viewed item. */
    public void setAnalyticsCurrentStation(String idStanice, String nazivStanice, String zanr) {
        logViewItem(idStanice, nazivStanice, zanr);
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        Intrinsics.checkNotNullParameter(call, "call");
        CrashReporter crashReporter = ErrorLogger.reporter;
        exception.toString();
        Object[] args = new Object[0];
        crashReporter.getClass();
        CrashReporter.logWarning(args);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            int code = response.code();
            // True for any code outside 200 to 299. A 404 logs a warning and a 204 does not.
            if (200 > code || code >= 300) {
                CrashReporter crashReporter = ErrorLogger.reporter;
                response.toString();
                Object[] args = new Object[0];
                crashReporter.getClass();
                CrashReporter.logWarning(args);
            }
        } catch (Throwable th) {
            // Closes the response, adding any failure from close to the thrown exception as
            // suppressed, then rethrows it. This releases the body on the error path too.
            CloseableKt.closeFinally(response, th);
            throw th;
        }
        CloseableKt.closeFinally(response, null);
    }
}
