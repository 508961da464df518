package m2;

import android.database.Cursor;
import j2.f_2;
import store.StoreFunction;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the time window since the last metrics upload. */
public final class i_2 implements StoreFunction {
    private final long now;

    public i_2(int kind, long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object arg) {
        Cursor cursor = (Cursor) arg;
        cursor.moveToNext();
        return new f_2(cursor.getLong(0), now);
    }
}
