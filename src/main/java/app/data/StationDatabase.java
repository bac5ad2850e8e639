/*
 * Defines the SQLite schema for the station store as an SQLiteOpenHelper. onCreate creates six
 * tables: stations, states, recent entries, genres, favorites, and station-genre links. Each
 * CREATE TABLE uses IF NOT EXISTS, so a table that already exists is left as it is. onUpgrade
 * drops four of the tables and then calls onCreate again.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StationDatabase extends SQLiteOpenHelper {
    public static StationDatabase instance;

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Every tstations column is NOT NULL ON CONFLICT ABORT, so an insert or update that leaves
        // one of them null is aborted.
        db.execSQL("CREATE TABLE IF NOT EXISTS [tstations] ([stationid] INTEGER NOT NULL ON CONFLICT ABORT PRIMARY KEY, [name] TEXT NOT NULL ON CONFLICT ABORT, [streampath] TEXT NOT NULL ON CONFLICT ABORT,[stateid] INTEGER NOT NULL ON CONFLICT ABORT, [topstation] BIGINT NOT NULL ON CONFLICT ABORT, [webpath] TEXT NOT NULL ON CONFLICT ABORT, [streamtype] INTEGER NOT NULL ON CONFLICT ABORT, [songn] TEXT NOT NULL ON CONFLICT ABORT, [recommend] BIGINT NOT NULL ON CONFLICT ABORT); CREATE INDEX [nameindx] ON [tstations] ([name]); CREATE INDEX [stateindx] ON [tstations] ([stateid]); CREATE INDEX [topstationindx] ON [tstations] ([topstation]); CREATE INDEX [indrecommend] ON [tstations] ([recommend]); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS [tstates] ([id] INTEGER PRIMARY KEY,  [name] TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS [trecent] ([id] INTEGER PRIMARY KEY, [stationid] INTEGER); CREATE INDEX [statindx] ON [trecent] ([stationid]);");
        db.execSQL("CREATE TABLE IF NOT EXISTS [tgenres] ([id] INTEGER PRIMARY KEY, [name] TEXT, [ord] INTEGER); CREATE INDEX [indorde] ON [tgenres] ([ord]);");
        db.execSQL("CREATE TABLE IF NOT EXISTS [tfavorite] ([id] INTEGER PRIMARY KEY, [stationid] INTEGER); CREATE INDEX [statfindx] ON [tfavorite] ([stationid]);");
        // The composite primary key on (idstation, idgenre) allows each station-genre pair only
        // once.
        db.execSQL("CREATE TABLE IF NOT EXISTS [tconnect]([idstation] INTEGER, [idgenre] INTEGER, CONSTRAINT [sqlite_autoindex_connect_1] PRIMARY KEY ([idstation], [idgenre]));CREATE INDEX [genin] ON [tconnect] ([idgenre]);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("DROP TABLE IF EXISTS tstations");
        db.execSQL("DROP TABLE IF EXISTS tstates");
        db.execSQL("DROP TABLE IF EXISTS tconnect");
        db.execSQL("DROP TABLE IF EXISTS tgenres");
        onCreate(db);
    }

    public StationDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
