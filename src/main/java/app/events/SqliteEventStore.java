/*
 * One multi-purpose callback object whose untyped fields source, context and payload are cast
 * differently by each entry point. As a product-details listener, it stores returned products on a
 * BillingConnection and may then query existing purchases. Its transact method, chosen by kind,
 * reads events from SQLite, writes one event with chunked payloads, or builds a drop-metrics
 * report, and storeEvent drives the write path for an EventScheduler. The other methods forward
 * custom session commands and chain futures onto a session handler. Callers must pass objects that
 * match the kind and the method called, or a cast throws ClassCastException.
 */
package app.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import androidx.media3.common.util.Util;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.internal.ads.gd;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import transport.EventBuilder;

import format.EventPriority;
import format.PayloadEncoding;

import logutil.LogHelper;

import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.MetricsReport;
import metrics.SourceMetrics;
import metrics.StorageSummary;
import metrics.StorageUsage;
import metrics.UploadWindow;

import persistence.EventStore;
import persistence.PersistedEvent;
import persistence.StoreConfig;
import persistence.StoreFunction;
import persistence.UploadWindowReader;

import priority.PriorityCodes;

import scheduling.EventScheduler;
import scheduling.ScheduledCall;

import session.ControllerImpl;
import session.ControllerRef;
import session.ControllerTask;
import session.CustomCommand;
import session.ListHandler;
import session.PlayerResult;
import session.RemoteSession;
import session.RemoteTask;
import session.ResultHandler;
import session.SessionHolder;
import session.SessionResult;
import session.SessionStub;

import sync.CriticalWork;

import tasks.ControllerCall;
import tasks.DeferredTask;

import transport.Destination;
import transport.Event;
import transport.Payload;

/**
 * Fields are final and set once in a constructor; none is checked there, so a wrong type surfaces
 * only when a method casts it.
 */
public final class SqliteEventStore implements ProductDetailsResponseListener, CriticalWork, StoreFunction, RemoteTask, ControllerTask, AsyncFunction {
    public final Object payload;
    public final Object context;
    public final Object source;
    /**
     * kind is read only by transact and apply; a, storeEvent, sendBundle and onController ignore
     * it.
     */
    public final int kind;

    /**
     * Fixes kind 3, the read path: transact then appends one PersistedEvent per cursor row to the
     * payload list, each tagged with the given destination.
     */
    public SqliteEventStore(final EventStore source, final ArrayList payload, final Destination context) {
        super();
        this.kind = 3;
        this.source = source;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Handles a product-details response. A code of 0 in billingResult.a counts as success;
     * anything else posts BillingErrorTask kind 4 to the main handler. On success, an empty list
     * posts ConnectionTask kind 0 and stops. Otherwise the products are converted, appended to
     * billingConnection.products and announced with ProductListTask before any purchase query.
     */
    @Override
    public void a(final BillingResult billingResult, final ArrayList list) {
        final BillingConnection billingConnection = (BillingConnection) this.source;
        billingConnection.getClass();
        if (billingResult.a == 0) {
            if (list.isEmpty()) {
                final int n = 0;
                BillingConnection.mainHandler().post(new ConnectionTask(billingConnection, n));
                return;
            }
            final List collect = (List)list.stream().map(details -> billingConnection.toProduct((ProductDetails) details)).collect(Collectors.toList());
            // Products are added before the type check below, so an unsupported type still leaves
            // them in the list when the exception is thrown.
            billingConnection.products.addAll(collect);
            final String s = (String)this.context;
            // getClass makes a null product type throw NullPointerException here.
            s.getClass();
            if (!s.equals("subs") && !s.equals("inapp")) {
                throw new IllegalStateException("Product type is not implemented");
            }
            BillingConnection.mainHandler().post(new ProductListTask(billingConnection, collect, 0));
            // Ids of the new products (IdMapper 0) are compared with ids derived from the
            // requested payload list (IdMapper 1); purchases are queried only when ListMatcher
            // reports a match for at least one new id.
            final List list2 = (List)collect.stream().map(new IdMapper(0)).collect(Collectors.toList());
            final List list3 = (List)((List)this.payload).stream().map(new IdMapper(1)).collect(Collectors.toList());
            Objects.requireNonNull(list3);
            if (list2.stream().anyMatch(new ListMatcher(list3, 0))) {
                // d() on the client gates the purchase queries; when it returns false,
                // ConnectionTask kind 3 is posted and no query is made.
                if (billingConnection.billingClient.d()) {
                    final BillingClient c = billingConnection.billingClient;
                    final QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(0);
                    builder.a = "inapp";
                    c.g(new QueryPurchasesParams(builder), new PurchasesHandler(billingConnection, 1));
                    // In this branch, in-app purchases are queried first. Subscriptions follow
                    // only when c() returns code 0, so a result code of 2 or -1, for example,
                    // skips the second query.
                    final BillingResult c2 = billingConnection.billingClient.c();
                    final int a = c2.a;
                    if (a != -1 && a == 0) {
                        final BillingClient c3 = billingConnection.billingClient;
                        final QueryPurchasesParams.Builder builder2 = new QueryPurchasesParams.Builder(0);
                        builder2.a = "subs";
                        c3.g(new QueryPurchasesParams(builder2), new PurchasesHandler(billingConnection, 2));
                    }
                }
                else {
                    final int n2 = 3;
                    BillingConnection.mainHandler().post(new ConnectionTask(billingConnection, n2));
                }
            }
        }
        else {
            final int n3 = 4;
            BillingConnection.mainHandler().post(new BillingErrorTask(billingConnection, billingResult, n3));
        }
    }

    // Kind 2 inserts an event, kind 3 reads persisted events, any other kind collects drop metrics.
    @Override
    public final Object transact(final Object o) {
        // cache_FULL is shared by the write path, which records a full-store drop, and by the
        // metrics path, which maps reason code 2 to it.
        final DropReason cache_FULL = DropReason.CACHE_FULL;
        final Object payload = this.payload;
        final Object context = this.context;
        final Object source = this.source;
        switch (this.kind) {
            // Read path columns: 0 is the id, 1 the transport name, 2 the timestamp, 3 the uptime,
            // 4 the encoding, 5 the inline payload, 6 an optional code and 7 the inline flag. Any
            // nonzero flag means the payload bytes sit in column 5.
            case 3: {
                final Cursor cursor = (Cursor)o;
                final EventStore store = (EventStore)source;
                store.getClass();
                while (cursor.moveToNext()) {
                    final long long1 = cursor.getLong(0);
                    final int int1 = cursor.getInt(7);
                    boolean b = false;
                    if (int1 != 0) {
                        b = true;
                    }
                    final EventBuilder builder = new EventBuilder();
                    // Metadata starts as an empty map; this path loads no event_metadata rows.
                    builder.metadata = new HashMap();
                    final String string = cursor.getString(1);
                    // A null transport name aborts the whole read with NullPointerException, and
                    // rows read before it stay in the payload list.
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = string;
                    builder.timestampMs = cursor.getLong(2);
                    builder.uptimeMs = cursor.getLong(3);
                    if (b) {
                        final String string2 = cursor.getString(4);
                        PayloadEncoding b2;
                        // A missing encoding name falls back to EventStore.DEFAULT_ENCODING, both
                        // here and on the chunked path.
                        if (string2 == null) {
                            b2 = EventStore.DEFAULT_ENCODING;
                        }
                        else {
                            b2 = new PayloadEncoding(string2);
                        }
                        builder.setPayload(new Payload(b2, cursor.getBlob(5)));
                    }
                    else {
                        final String string3 = cursor.getString(4);
                        PayloadEncoding b3;
                        if (string3 == null) {
                            b3 = EventStore.DEFAULT_ENCODING;
                        }
                        else {
                            b3 = new PayloadEncoding(string3);
                        }
                        // Payloads too large to be stored inline are split over several rows.
                        final Cursor query = store.getDatabase().query("event_payloads", new String[] { "bytes" }, "event_id = ?", new String[] { String.valueOf(long1) }, (String)null, (String)null, "sequence_num");
                        byte[] array;
                        try {
                            final ArrayList list = new ArrayList();
                            // Chunks are buffered first so the total length n is known before the
                            // array is sized. For example, chunks of 3 and 2 bytes give a 5-byte
                            // array, with the second chunk copied at offset 3. Ordering by
                            // sequence_num restores the order the write path numbered them in.
                            int n = 0;
                            while (query.moveToNext()) {
                                final byte[] blob = query.getBlob(0);
                                list.add(blob);
                                n += blob.length;
                            }
                            array = new byte[n];
                            int n2 = 0;
                            for (int i = 0; i < list.size(); ++i) {
                                final byte[] array2 = (byte[])list.get(i);
                                System.arraycopy(array2, 0, array, n2, array2.length);
                                n2 += array2.length;
                            }
                        }
                        finally {
                            // Closing in finally releases the chunk cursor even if a read or copy
                            // throws.
                            query.close();
                        }
                        builder.setPayload(new Payload(b3, array));
                    }
                    // code stays unset on the builder when column 6 is SQL NULL.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    final Event n3 = builder.build();
                    final PersistedEvent persisted = new PersistedEvent(long1, (Destination)context, n3);
                    ((List)payload).add(persisted);
                }
                // Results go into the payload list, so this path returns null.
                return null;
            }
            // Write path: context must be the Event and payload the Destination, which is the
            // order storeEvent passes them. It returns the new events row id, or -1 when the store
            // is full.
            case 2: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
                final EventStore j = (EventStore)source;
                // Used bytes are page_count times page_size. For example, 1000 pages of 4096 bytes
                // give 4,096,000, and reaching maxStorageBytes, not only exceeding it, drops the
                // event.
                if (j.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * j.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() >= j.config.maxStorageBytes) {
                    j.recordDrop(1L, cache_FULL, ((Event)context).transportName);
                    return -1L;
                }
                final Destination n4 = (Destination)payload;
                // An existing transport_contexts row is reused. Only when none is found is a new
                // one inserted, with next_request_ms 0 and any extras Base64-encoded with the
                // default flags.
                final Long c = EventStore.findContextId(sqLiteDatabase, n4);
                long insert;
                if (c != null) {
                    insert = c;
                }
                else {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", n4.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityCodes.toValue(n4.priority)));
                    contentValues.put("next_request_ms", Integer.valueOf(0));
                    final byte[] b4 = n4.extras;
                    if (b4 != null) {
                        contentValues.put("extras", Base64.encodeToString(b4, 0));
                    }
                    insert = sqLiteDatabase.insert("transport_contexts", (String)null, contentValues);
                }
                final Event event = (Event)context;
                final byte[] b5 = event.payload.bytes;
                final int length = b5.length;
                final int e = j.config.maxBlobBytes;
                // Payloads up to maxBlobBytes are stored inline; larger ones leave an empty
                // payload column and are split into event_payloads rows.
                final boolean b6 = length <= e;
                final ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", insert);
                contentValues2.put("transport_name", event.transportName);
                contentValues2.put("timestamp_ms", event.timestampMs);
                contentValues2.put("uptime_ms", event.uptimeMs);
                contentValues2.put("payload_encoding", event.payload.encoding.name);
                contentValues2.put("code", event.code);
                contentValues2.put("num_attempts", 0);
                contentValues2.put("inline", b6);
                contentValues2.put("payload", b6 ? b5 : new byte[0]);
                final long insert2 = sqLiteDatabase.insert("events", (String)null, contentValues2);
                if (!b6) {
                    // The chunk count is the length divided by maxBlobBytes, rounded up. For
                    // example, 10 bytes with a 4-byte limit give 3 rows, with sequence_num 1 to 3
                    // holding bytes 0 to 3, 4 to 7 and 8 to 9.
                    for (int n5 = (int)Math.ceil(b5.length / (double)e), i = 1; i <= n5; ++i) {
                        final byte[] copyOfRange = Arrays.copyOfRange(b5, (i - 1) * e, Math.min(i * e, b5.length));
                        final ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", insert2);
                        contentValues3.put("sequence_num", i);
                        contentValues3.put("bytes", copyOfRange);
                        sqLiteDatabase.insert("event_payloads", (String)null, contentValues3);
                    }
                }
                // Each metadata entry becomes one event_metadata row keyed by the new event id.
                for (final Object item : Collections.unmodifiableMap(event.metadata).entrySet()) {
                    final Map.Entry entry = (Map.Entry)item;
                    final ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", insert2);
                    contentValues4.put("name", (String)entry.getKey());
                    contentValues4.put("value", (String)entry.getValue());
                    sqLiteDatabase.insert("event_metadata", (String)null, contentValues4);
                }
                return insert2;
            }
            // Metrics path columns: 0 is the source name, 1 the reason code and 2 the dropped
            // count. Context is the map that groups rows by name.
            default: {
                final Cursor cursor = (Cursor)o;
                final EventStore store = (EventStore)source;
                store.getClass();
                final Map map = (Map)context;
                while (cursor.moveToNext()) {
                    final String string = cursor.getString(0);
                    final int reasonCode = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    // Codes 1 to 6 map to named reasons, and 0 stays REASON_UNKNOWN without
                    // logging. Any other code logs a warning and also becomes REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        }
                        else if (reasonCode == 2) {
                            reason = cache_FULL;
                        }
                        else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        }
                        else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        }
                        else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        }
                        else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        }
                        else {
                            LogHelper.warnValue(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    final long count = cursor.getLong(2);
                    // Rows with the same name share one list, so a name seen twice yields one
                    // SourceMetrics with two DroppedEvent entries.
                    if (!map.containsKey(string)) {
                        map.put(string, new ArrayList());
                    }
                    ((List)map.get(string)).add(new DroppedEvent(count, reason));
                }
                // One SourceMetrics per grouped name is appended to the payload's D list, which
                // later becomes the report's source list.
                final gd report = (gd)payload;
                for (final Object item : map.entrySet()) {
                    final Map.Entry entry = (Map.Entry)item;
                    final String key = (String)entry.getKey();
                    final List list = Collections.unmodifiableList((List)entry.getValue());
                    ((ArrayList)report.D).add(new SourceMetrics(key, list));
                }
                final long time = store.clock.getTime();
                final SQLiteDatabase database = store.getDatabase();
                // The last-upload timestamp is read in its own transaction; the current clock time
                // is handed to UploadWindowReader.
                database.beginTransaction();
                UploadWindow uploadWindow;
                try {
                    uploadWindow = (UploadWindow)EventStore.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new UploadWindowReader(time));
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                report.C = uploadWindow;
                // Used bytes are measured as on the write path, as page_count times page_size.
                final long usedBytes = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                report.E = new StorageSummary(new StorageUsage(usedBytes, StoreConfig.DEFAULT.maxStorageBytes));
                report.F = (String)store.namespaceProvider.get();
                // The report is assembled from the fields C, D, E and F set above, with the source
                // list wrapped as unmodifiable.
                return new MetricsReport((UploadWindow)report.C, Collections.unmodifiableList((ArrayList)report.D), (StorageSummary)report.E, (String)report.F);
            }
        }
    }

    /**
     * Logs at debug level when the tag is loggable and inserts the event in the store's
     * transaction through a kind-2 instance. It then schedules the destination with 1 and false,
     * whatever id comes back, including -1 for a full store.
     */
    @Override
    public Object storeEvent() {
        final EventScheduler scheduler = (EventScheduler)this.source;
        final EventStore j = (EventStore)scheduler.eventStore;
        j.getClass();
        final Destination i = (Destination)this.context;
        final EventPriority c = i.priority;
        final Event event = (Event)this.payload;
        final String a = event.transportName;
        final String o = LogHelper.tagFor("SQLiteEventStore");
        if (Log.isLoggable(o, 3)) {
            Log.d(o, "Storing event with priority=" + (Object)c + ", name=" + a + " for destination " + i.backendName);
        }
        // The four-argument constructor takes context before payload, so the event becomes context
        // and the destination becomes payload, matching the casts on the write path.
        final long longValue = (long)j.inTransaction(new SqliteEventStore(j, event, i, 2));
        scheduler.workScheduler.schedule(i, 1, false);
        return null;
    }

    /**
     * Parameter order is source, context, payload, kind, unlike the field order; kind is stored as
     * given, with no range check.
     */
    public SqliteEventStore(final Object source, final Object context,final  Object payload,final  int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Sends the custom command held in context, converted to a Bundle, together with the payload
     * Bundle; n is passed through unchanged.
     */
    @Override
    public final void sendBundle(final RemoteSession session, final int n) throws RemoteException {
        final ControllerImpl nm = (ControllerImpl)this.source;
        nm.getClass();
        session.sendCustomCommand(nm.stub, n, ((CustomCommand)this.context).toBundle(), (Bundle)this.payload);
    }

    /**
     * A null payload becomes Bundle.EMPTY, so the callback always receives extras.
     */
    @Override
    public void onController(final ControllerRef controller) {
        final SessionStub stub = (SessionStub)this.source;
        Bundle extras = (Bundle)this.payload;
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        stub.callback.onCustomCommand(controller, (CustomCommand)this.context, extras);
    }

    /**
     * Both kinds return a fresh SettableFuture, handed to a DeferredTask of kind 7 along with a
     * ControllerCall and a PlayerResult(0). Util.postOrRun runs that task at once when already on
     * the holder's handler thread, and posts it otherwise.
     */
    @Override
    public final ListenableFuture apply(final Object o) {
        final Object context = this.context;
        final Object payload = this.payload;
        final Object source = this.source;
        switch (this.kind) {
            default: {
                final List list = (List)o;
                final SessionHolder holder = (SessionHolder)source;
                final Handler handler = holder.handler;
                final ControllerRef controller;
                // The default kind expects a List input and wraps it in a ScheduledCall of kind 7,
                // together with the payload ListHandler and the context controller.
                final ScheduledCall call = new ScheduledCall(holder, (ListHandler)payload, controller = (ControllerRef)context, list, 7);
                final ControllerCall controllerCall = new ControllerCall(holder, controller, call);
                final PlayerResult fallback = new PlayerResult(0);
                final SettableFuture result = SettableFuture.create();
                Util.postOrRun(handler, new DeferredTask(result, controllerCall, fallback, 7));
                return result;
            }
            case 7: {
                final SessionResult sessionResult = (SessionResult)o;
                final SessionHolder holder = (SessionHolder)source;
                final Handler handler = holder.handler;
                // Kind 7 expects a SessionResult and wraps it with the payload ResultHandler in a
                // DeferredTask of kind 14.
                final DeferredTask task = new DeferredTask(holder, (ResultHandler)payload, sessionResult, 14);
                final ControllerCall controllerCall = new ControllerCall(holder, (ControllerRef)context, task);
                final PlayerResult fallback = new PlayerResult(0);
                final SettableFuture result = SettableFuture.create();
                Util.postOrRun(handler, new DeferredTask(result, controllerCall, fallback, 7));
                return result;
            }
        }
    }
}
