/*
 * Serves the player service as both its error listener and its media3 data-source factory. On an
 * error it logs through CrashReporter and switches the service to its exoPlayer engine. Each data
 * source it creates is a fresh DefaultDataSource over a new HTTP source.
 */
package app.data;

import com.solvaro.ostalo.ServisPlayer;
import com.google.android.gms.internal.ads.sn;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

import datasource.DefaultHttpDataSource;
import kotlin.jvm.internal.Intrinsics;
import listeners.ErrorListener;
import logging.ErrorLogger;
import player.MediaPlayerEngine;
import reporting.CrashReporter;

public final class PlayerCallbacks implements ErrorListener, DataSource.Factory {

    public final ServisPlayer player;

    public PlayerCallbacks(ServisPlayer servisPlayer) {
        this.player = servisPlayer;
    }

    @Override
    public void onError(Exception exc) {
        ServisPlayer servisPlayer = this.player;
        String streamUrl = ServisPlayer.currentStreamUrl;
        Intrinsics.checkNotNullParameter(servisPlayer, "this$0");
        CrashReporter crashReporter = ErrorLogger.reporter;
        exc.getMessage();
        Object[] args = new Object[0];
        crashReporter.getClass();
        CrashReporter.logError(args);
        MediaPlayerEngine exoPlayer = servisPlayer.exoPlayer;
        // exoPlayer must already be assigned. When it is null, the call throws
        // UninitializedPropertyAccessException and no switch happens.
        if (exoPlayer != null) {
            servisPlayer.switchPlayer(exoPlayer);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    @Override
    public DataSource createDataSource() {
        ServisPlayer servisPlayer = this.player;
        String streamUrl = ServisPlayer.currentStreamUrl;
        Intrinsics.checkNotNullParameter(servisPlayer, "this$0");
        sn properties = new sn();
        // media3's DefaultDataSource reads local schemes such as file and content URIs itself. It
        // hands other URIs, such as http, to the given source.
        return new DefaultDataSource(servisPlayer, new DefaultHttpDataSource("streamhub.example (Android)", 8000, 8000, true, properties));
    }
}
