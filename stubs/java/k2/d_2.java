package k2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import contexts.ContextInfo;
import inject.ValueFactory;
import java.util.concurrent.Executor;
import priority.Priorities;
import store.EventStore;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): kind 0 provides the upload scheduler; kind 1 the scheduler start-up, which on its executor schedules an upload for every transport context that has events waiting. */
public final class d_2 implements ValueFactory {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int kind;

    public d_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new l2.d_2();
        }
        Executor executor = (Executor) ((ValueFactory) a).get();
        EventStore store = (EventStore) ((ValueFactory) b).get();
        l2.d_2 scheduler = (l2.d_2) ((ValueFactory) c).get();
        return (Runnable) () -> executor.execute(() -> store.execute(db -> EventStore.useCursor(((SQLiteDatabase) db).rawQuery(
                "SELECT DISTINCT t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                null), cursor -> {
                    Cursor row = (Cursor) cursor;
                    while (row.moveToNext()) {
                        byte[] extras = row.isNull(2) ? null : Base64.decode(row.getString(2), 0);
                        scheduler.a(new ContextInfo(row.getString(0), extras, Priorities.fromValue(row.getInt(1))), 1, false);
                    }
                    return null;
                })));
    }
}
