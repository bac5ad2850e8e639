/*
 * Replaces the stored favorite stations with the given list, run as a coroutine body. invoke
 * builds a fresh task through create and runs invokeSuspend at once. That method reverses a copy
 * of the list, clears the tfavorite table and inserts one row per station with ids counting up
 * from 1, all in one transaction. Failures are reported and swallowed, so the caller always gets
 * Unit.
 */
package app.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import app.data.AppDatabases;
import app.data.Station;
import errors.ErrorReporter;
import kotlin.jvm.functions.Function2;
import logging.ErrorLogger;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FavoritesSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held by reference and passed unchanged to each task that create builds; invokeSuspend works
     * on a copy, so this list keeps its order.
     */
    public final ArrayList stations;

    public FavoritesSaveTask(ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.stations = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoritesSaveTask task = (FavoritesSaveTask) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation obj, Object obj2) {
        // The coroutine scope argument is not used; only the station list carries over.
        return new FavoritesSaveTask(this.stations, obj);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Collection favorites = this.stations;
        Intrinsics.checkNotNullParameter(favorites, "<this>");
        // A list of zero or one element needs no reversing and goes through toList; a larger one
        // is copied into an ArrayList so the reverse works on the copy.
        List mutableList = favorites.size() <= 1 ? CollectionsKt.toList(favorites) : new ArrayList(favorites);
        if (favorites.size() > 1) {
            // Reversed so the last input station gets id 1: for [A, B, C] the rows become (1, C),
            // (2, B), (3, A).
            Collections.reverse(mutableList);
        }
        SQLiteDatabase db = AppDatabases.getStationDatabase().getWritableDatabase();
        SQLiteDatabase db2 = AppDatabases.getStationDatabase().getWritableDatabase();
        try {
            db2.beginTransaction();
            // The delete runs in the same transaction, so a failed refill keeps the old rows.
            db.execSQL("DELETE FROM " + "tfavorite");
            int i = 0;
            for (Object station : mutableList) {
                int i2 = i + 1;
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", new Integer(i2));
                contentValues.put("stationid", new Integer(((Station) station).stationId));
                db2.insert("tfavorite", null, contentValues);
                i = i2;
            }
            db2.setTransactionSuccessful();
        } catch (Exception exception) {
            // The exception is not rethrown, so finally ends the transaction without
            // setTransactionSuccessful having run.
            ErrorLogger.INSTANCE.getClass();
            ErrorReporter.report();
        } finally {
            db2.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
