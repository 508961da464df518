package app.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import app.review.UpdateJobScheduler;

import com.google.android.datatransport.Priority;

import contexts.ContextInfo;
import core.ReportFile;
import store.EventStore;
import transport.EncodingType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    @Test
    public void eventIsStoredInChunksAndReadBackWhole() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), "events.db", new o2.c_2(1), new m2.a_2(1 << 20, 4), () -> "callfilter.app");
        ContextInfo context = new ContextInfo("backend", new byte[] {1}, Priority.HIGHEST);
        byte[] payload = "ten bytes!".getBytes();
        g2.h_2 event = new g2.h_2("transport", 7, new g2.l_2(new EncodingType("json"), payload), 100L, 200L, Collections.singletonMap("key", "value"));
        long id = (Long) store.execute(new MultiActionHandler(store, event, context, 8));

        SQLiteDatabase db = store.getDatabase();
        assertEquals(3, EventStore.useCursor(db.rawQuery("SELECT count(*) FROM event_payloads WHERE event_id = ?", new String[] {String.valueOf(id)}), cursor -> {
            ((Cursor) cursor).moveToNext();
            return ((Cursor) cursor).getInt(0);
        }));
        List<m2.b_2> events = new ArrayList<>();
        EventStore.useCursor(db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline FROM events", null),
                new MultiActionHandler(store, events, context, 6));
        assertEquals(1, events.size());
        assertEquals(id, events.get(0).id);
        g2.h_2 read = events.get(0).event;
        assertEquals("transport", read.a);
        assertEquals(Integer.valueOf(7), read.b);
        assertEquals("json", read.c.a.a);
        assertArrayEquals(payload, read.c.b);
        assertEquals(100L, read.d);
        assertEquals(200L, read.e);
        assertEquals("value", EventStore.useCursor(db.rawQuery("SELECT value FROM event_metadata WHERE event_id = ? AND name = 'key'", new String[] {String.valueOf(id)}), cursor -> {
            ((Cursor) cursor).moveToNext();
            return ((Cursor) cursor).getString(0);
        }));
    }

    @Test
    public void reportFileIsParsedAndAMissingFieldNamed() throws Exception {
        ReportFile file = (ReportFile) new TaskCallbacks(27).parse(new JsonReader(new StringReader("{\"filename\":\"log\",\"extra\":1,\"contents\":\"aGk=\"}")));
        assertEquals("log", file.filename);
        assertArrayEquals("hi".getBytes(), file.contents);
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> new TaskCallbacks(27).parse(new JsonReader(new StringReader("{\"filename\":\"log\"}"))));
        assertEquals("Missing required properties: contents", missing.getMessage());
    }

    @Test
    public void stackTracesAreTrimmedInBothModes() {
        StackTraceElement a = new StackTraceElement("C", "a", "C.java", 1);
        StackTraceElement b = new StackTraceElement("C", "b", "C.java", 2);
        StackTraceElement c = new StackTraceElement("C", "c", "C.java", 3);
        StackTraceElement[] looping = {a, b, a, b, a, b, c};
        assertArrayEquals(new StackTraceElement[] {a, b, c}, new UpdateJobScheduler(1).trimStackTrace(looping));
        assertArrayEquals(new StackTraceElement[] {a, b, a, b, c}, new UpdateJobScheduler(2).trimStackTrace(looping));
        assertArrayEquals(new StackTraceElement[] {a, b, a, b, c}, new UpdateJobScheduler(5, 2).trimStackTrace(looping));
        StackTraceElement[] shortTrace = {a, b};
        assertEquals(shortTrace, new UpdateJobScheduler(5, 2).trimStackTrace(shortTrace));
    }
}
