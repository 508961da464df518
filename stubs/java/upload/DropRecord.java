package upload;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import store.EventStore;
import store.StoreFunction;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): records dropped events for their log source. */
public final class DropRecord implements StoreFunction {
    private final long count;
    private final String logSource;
    private final LogEventDropped.Reason reason;

    public DropRecord(long count, String logSource, LogEventDropped.Reason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }

    @Override
    public Object apply(Object arg) {
        SQLiteDatabase db = (SQLiteDatabase) arg;
        String[] keys = {logSource, Integer.toString(reason.ordinal())};
        boolean exists = (Boolean) EventStore.useCursor(
                db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", keys),
                cursor -> ((Cursor) cursor).getCount() > 0);
        if (exists) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                    + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, keys[1]});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.ordinal());
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        }
        return null;
    }
}
