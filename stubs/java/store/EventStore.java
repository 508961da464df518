/*
 * Keeps transport events in a SQLite database whose tables are made on first open; execute runs a
 * StoreFunction in one transaction that commits only if it returns, useCursor closes its cursor
 * afterward, b finds a context row by name, priority and Base64 extras, and joinIds builds SQL id
 * lists.
 */
package store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import contexts.ContextInfo;
import inject.ValueFactory;
import m2.a_2;
import o2.c_2;
import priority.Priorities;
import transport.EncodingType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the SQLite event store (events, their payload chunks and metadata, transport contexts, dropped counts). */
public final class EventStore {
    public static final EncodingType ENCODING = new EncodingType("proto");
    /** The wall clock. */
    public final c_2 n;
    /** The limits. */
    public final a_2 p;
    /** The app's package name. */
    public final ValueFactory q;
    private final SQLiteOpenHelper helper;

    public EventStore(Context context, String name, c_2 clock, a_2 config, ValueFactory packageName) {
        this.n = clock;
        this.p = config;
        this.q = packageName;
        this.helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {System.currentTimeMillis()});
            }

            // Empty in this stub, so an older database keeps its schema; the real store's schema
            // manager runs its migrations here.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs [function] on the database in one transaction. */
    public Object execute(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs [function] on the cursor and closes it. */
    public static Object useCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of a transport context, or null when it has none. */
    public static Long b(SQLiteDatabase db, ContextInfo context) {
        StringBuilder where = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>(Arrays.asList(context.a, String.valueOf(Priorities.toInt(context.c))));
        if (context.b != null) {
            where.append(" and extras = ?");
            args.add(Base64.encodeToString(context.b, 0));
        } else {
            where.append(" and extras is null");
        }
        return (Long) useCursor(db.query("transport_contexts", new String[] {"_id"}, where.toString(),
                args.toArray(new String[0]), null, null, null), cursor -> {
                    Cursor c = (Cursor) cursor;
                    return c.moveToNext() ? c.getLong(0) : null;
                });
    }

    /** The ids as an SQL list, e.g. "(1, 2)". */
    public static String joinIds(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            builder.append(it.next());
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }
}
