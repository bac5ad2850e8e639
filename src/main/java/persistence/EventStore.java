/*
 * Wraps a SQLite database with its limits, clock and namespace supplier. inTransaction runs a
 * StoreFunction on the database inside a transaction. withCursor runs one on a cursor and always
 * closes it afterwards. findContextId and recordDrop are built on these.
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import format.PayloadEncoding;
import metrics.DropReason;
import com.google.common.base.Supplier;
import transport.Destination;

/** DataTransport's SQLiteEventStore: the database, its limits, clock and namespace. */
public final class EventStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");
    public final SQLiteDatabase database;
    public final StoreConfig config;
    public final Clock clock;
    public final Supplier namespaceProvider;

    public EventStore(SQLiteDatabase database, StoreConfig config, Clock clock, Supplier namespaceProvider) {
        this.database = database;
        this.config = config;
        this.clock = clock;
        this.namespaceProvider = namespaceProvider;
    }

    public interface Clock {
        long getTime();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * The transaction is marked successful only if transact returns without throwing. If it
     * throws, endTransaction rolls the work back and the exception still propagates.
     */
    public Object inTransaction(StoreFunction function) {
        database.beginTransaction();
        try {
            Object result = function.transact(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The finally block closes the cursor even when the function throws.
     */
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.transact(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Matches on backend name only. Returns the first row's _id, or null when no context row
     * exists.
     */
    public static Long findContextId(SQLiteDatabase db, Destination destination) {
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, "backend_name = ?", new String[] {destination.backendName}, null, null, null);
        return (Long) withCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    public void recordDrop(long count, DropReason reason, String source) {
        // The reason is stored as its ordinal, e.g. CACHE_FULL as 2. This runs outside
        // inTransaction unless a caller wraps it.
        database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", new Object[] {source, reason.ordinal(), count});
    }
}
