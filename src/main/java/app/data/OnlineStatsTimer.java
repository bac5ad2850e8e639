/*
 * Reports the current station id and a platform label to an online-stats endpoint on a repeating
 * timer. Each tick derives a client from the player's OkHttpClient with its own timeouts. It then
 * builds the request with a User-Agent made of the app version, the label and the OS release. The
 * call is enqueued with an AnalyticsTracker as its callback.
 */
package app.data;

import android.os.Build;
import android.os.CountDownTimer;

import com.solvaro.ostalo.ServisPlayer;
import com.google.android.gms.internal.ads.gd;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import flags.BuildFlagsKt;
import kotlin.jvm.internal.Intrinsics;
import requests.BuiltRequest;
import util.AppInfo;

public final class OnlineStatsTimer extends CountDownTimer {

    public final ServisPlayer player;

    public OnlineStatsTimer(ServisPlayer servisPlayer) {
        // Ticks every 14,400,000 ms, which is 4 hours. The Long.MAX_VALUE total means onFinish
        // practically never runs.
        super(Long.MAX_VALUE, 14400000);
        this.player = servisPlayer;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        final ServisPlayer servisPlayer = this.player;
        servisPlayer.getClass();
        String platform = "Android";
        // The label stays "Android" when the first check passes or when no check passes. Otherwise
        // the first later check that passes sets it.
        if (!BuildFlagsKt.contains("playBldMadjarska", "playBld", false)) {
            if (BuildFlagsKt.contains("playBldMadjarska", "samsungBld", false)) {
                platform = "Samsung";
            } else if (BuildFlagsKt.contains("playBldMadjarska", "huaweiBld", false)) {
                platform = "Huawei";
            }
        }
        final OkHttpClient clientHelper = servisPlayer.httpClient;
        OkHttpClient.Builder builder = clientHelper.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");

        builder.readTimeout(60, timeUnit);
        builder.connectTimeout(10, timeUnit);
        OkHttpClient client = builder.build();
        gd requestBuilder = new gd(29);
        requestBuilder.H("https://www.streamhub.example/stats/station-online/?zemlja=hungary&xstanicexyzre=" + AnalyticsTracker.stationId + "&xosxyzre=" + platform);
        requestBuilder.y("User-Agent", "Radio Hungary/" + AppInfo.versionName(servisPlayer) + " " + platform + " " + Build.VERSION.RELEASE + " (Api " + Build.VERSION.SDK_INT + ")");
        BuiltRequest request = requestBuilder.q();
        client.newCall(request.request).enqueue(new AnalyticsTracker());
    }
}
