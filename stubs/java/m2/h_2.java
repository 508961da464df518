package m2;

import android.database.Cursor;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import store.EventStore;
import store.StoreFunction;
import upload.DropRecord;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): records, per transport, the events that failed too often. */
public final class h_2 implements StoreFunction {
    private final EventStore store;

    public h_2(EventStore store, int kind) {
        this.store = store;
    }

    /** For each row (count, transport name): a MAX_RETRIES_REACHED drop. */
    @Override
    public Object apply(Object arg) {
        Cursor cursor = (Cursor) arg;
        while (cursor.moveToNext()) {
            store.execute(new DropRecord(cursor.getInt(0), cursor.getString(1), LogEventDropped.Reason.MAX_RETRIES_REACHED));
        }
        return null;
    }
}
