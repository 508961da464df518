/*
 * Tests a mix of handlers and callbacks, most picked by a kind number given to their constructor:
 * storing an event in a SQLite store and reading it back, parsing a report file from JSON,
 * trimming repeated stack frames, collecting dropped-event metrics, toggling a password field,
 * deleting sent events and counting invalid ones, and checking a chip in its group. Each database
 * test opens its own named store in the application context.
 */
package app.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.util.JsonReader;

import app.review.UpdateJobScheduler;
import binding.ListBinding;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.p_2;

import contexts.ContextInfo;
import core.ReportFile;
import androidx.appcompat.view.ContextThemeWrapper;

import store.EventStore;
import transport.EncodingType;
import upload.EventUploader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    @Test
    public void eventIsStoredInChunksAndReadBackWhole() {
        // The test expects this 10-byte payload to span 3 rows in event_payloads, which matches
        // pieces of 4 + 4 + 2 bytes.
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), "events.db", new o2.c_2(1), new m2.a_2(1 << 20, 4), () -> "callfilter.app");
        ContextInfo context = new ContextInfo("backend", new byte[] {1}, Priority.HIGHEST);
        byte[] payload = "ten bytes!".getBytes();
        g2.h_2 event = new g2.h_2("transport", 7, new g2.l_2(new EncodingType("json"), payload), 100L, 200L, Collections.singletonMap("key", "value"));
        // Handler kind 8 inserts the event for this context and returns the new row id.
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
        // Metadata is kept as name and value rows keyed by the event id.
        assertEquals("value", EventStore.useCursor(db.rawQuery("SELECT value FROM event_metadata WHERE event_id = ? AND name = 'key'", new String[] {String.valueOf(id)}), cursor -> {
            ((Cursor) cursor).moveToNext();
            return ((Cursor) cursor).getString(0);
        }));
    }

    @Test
    public void reportFileIsParsedAndAMissingFieldNamed() throws Exception {
        // Kind 27 must skip the unknown extra field and decode contents as base64, so aGk= becomes
        // the bytes of hi.
        ReportFile file = (ReportFile) new TaskCallbacks(27).parse(new JsonReader(new StringReader("{\"filename\":\"log\",\"extra\":1,\"contents\":\"aGk=\"}")));
        assertEquals("log", file.filename);
        assertArrayEquals("hi".getBytes(), file.contents);
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> new TaskCallbacks(27).parse(new JsonReader(new StringReader("{\"filename\":\"log\"}"))));
        // A missing required field is named in the exception message instead of being left null.
        assertEquals("Missing required properties: contents", missing.getMessage());
    }

    @Test
    public void stackTracesAreTrimmedInBothModes() {
        StackTraceElement a = new StackTraceElement("C", "a", "C.java", 1);
        StackTraceElement b = new StackTraceElement("C", "b", "C.java", 2);
        StackTraceElement c = new StackTraceElement("C", "c", "C.java", 3);
        // The pair a, b repeats three times before c.
        StackTraceElement[] looping = {a, b, a, b, a, b, c};
        // Mode 1 keeps one copy of the repeated pair, while mode 2 keeps two.
        assertArrayEquals(new StackTraceElement[] {a, b, c}, new UpdateJobScheduler(1).trimStackTrace(looping));
        assertArrayEquals(new StackTraceElement[] {a, b, a, b, c}, new UpdateJobScheduler(2).trimStackTrace(looping));
        // The two-argument form with 5 and 2 also keeps two copies, and a two-frame trace comes
        // back unchanged.
        assertArrayEquals(new StackTraceElement[] {a, b, a, b, c}, new UpdateJobScheduler(5, 2).trimStackTrace(looping));
        StackTraceElement[] shortTrace = {a, b};
        assertEquals(shortTrace, new UpdateJobScheduler(5, 2).trimStackTrace(shortTrace));
    }

    @Test
    public void clientMetricsCountDroppedEventsBySource() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), "metrics.db", new o2.c_2(1), m2.a_2.f, () -> "callfilter.app");
        SQLiteDatabase db = store.getDatabase();
        // Three dropped-event rows, two for calls with different reasons and one for reviews, so
        // two log sources are expected.
        for (Object[] row : new Object[][] {{"calls", 2, 3L}, {"calls", 9, 1L}, {"reviews", 6, 4L}}) {
            ContentValues values = new ContentValues();
            values.put("log_source", (String) row[0]);
            values.put("reason", (Integer) row[1]);
            values.put("events_dropped_count", (Long) row[2]);
            db.insert("log_event_dropped", null, values);
        }
        // The listener runs the query over the given map and must stamp the result with the
        // store's namespace.
        j2.a_2 metrics = (j2.a_2) new MenuItemClickListener(store,
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source, reason",
                new HashMap<>(), new ListBinding()).apply(db);
        assertEquals("callfilter.app", metrics.appNamespace);
        assertEquals(m2.a_2.f.a, metrics.globalMetrics.storageMetrics.maxCacheSizeBytes);
        assertEquals(2, metrics.logSourceMetrics.size());
        for (Object source : metrics.logSourceMetrics) {
            j2.d_2 sourceMetrics = (j2.d_2) source;
            if (sourceMetrics.logSource.equals("calls")) {
                assertEquals(2, sourceMetrics.logEventDropped.size());
                // Rows are ordered by reason, so index 1 for calls is the reason 9 row with count
                // 1, which must map to REASON_UNKNOWN.
                LogEventDropped unknown = (LogEventDropped) sourceMetrics.logEventDropped.get(1);
                assertEquals(LogEventDropped.Reason.REASON_UNKNOWN, unknown.reason);
                assertEquals(1L, unknown.count);
            }
        }
    }

    @Test
    public void passwordToggleSwitchesTheTransformAndKeepsTheCursor() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("secret");
        field.setSelection(3);
        CheckBox toggle = new CheckBox(RuntimeEnvironment.getApplication());
        // Kind 12 sends clicks to the password toggle built for this field and checkbox.
        NavigationClickRouter router = new NavigationClickRouter(12, new p_2(field, toggle));
        // The first click must hide the text, leave the box unchecked and keep the cursor at 3
        // across the change.
        router.onClick(null);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertFalse(toggle.isChecked());
        // A second click removes the transform and checks the box.
        router.onClick(null);
        assertNull(field.getTransformationMethod());
        assertTrue(toggle.isChecked());
    }

    @Test
    public void uploaderDeletesSentEventsAndCountsInvalidOnes() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), "upload.db", new o2.c_2(1), m2.a_2.f, () -> "callfilter.app");
        ContextInfo context = new ContextInfo("backend", null, Priority.DEFAULT);
        g2.h_2 event = new g2.h_2("transport", null, new g2.l_2(EventStore.ENCODING, new byte[] {1}), 1L, 2L, Collections.emptyMap());
        long sent = (Long) store.execute(new MultiActionHandler(store, event, context, 8));
        // The same event is stored twice, so one row can be deleted and the other checked as kept.
        long kept = (Long) store.execute(new MultiActionHandler(store, event, context, 8));
        EventUploader uploader = new EventUploader(store, store);
        // Kind 2 deletes the listed ids; with an empty list nothing more may be deleted.
        new PurchaseReviewCallbacks(uploader, 2, Arrays.asList(sent)).execute();
        new PurchaseReviewCallbacks(uploader, 2, Collections.emptyList()).execute();
        assertEquals(kept, (long) EventStore.useCursor(store.getDatabase().rawQuery("SELECT _id FROM events", null), cursor -> {
            assertEquals(1, ((Cursor) cursor).getCount());
            ((Cursor) cursor).moveToNext();
            return ((Cursor) cursor).getLong(0);
        }));

        // Kind 0 adds invalid-payload counts per log source, so 2 then 3 for the same source must
        // sum to 5 in one row.
        new PurchaseReviewCallbacks(uploader, 0, Collections.singletonMap("backend", 2)).execute();
        new PurchaseReviewCallbacks(uploader, 0, Collections.singletonMap("backend", 3)).execute();
        // The reason column is matched against the ordinal of INVALID_PAYLOD.
        assertEquals(5L, EventStore.useCursor(store.getDatabase().rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                new String[] {"backend", String.valueOf(LogEventDropped.Reason.INVALID_PAYLOD.ordinal())}), cursor -> {
                    ((Cursor) cursor).moveToNext();
                    return ((Cursor) cursor).getLong(0);
                }));
    }

    @Test
    public void chipChecksItselfInItsGroupAndHandsTheChangeToItsListener() {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents);
        ChipGroup group = new ChipGroup(themed);
        group.setSingleSelection(true);
        Chip chip = new Chip(themed);
        // The group reports its checked chip by id, so the chip needs one.
        chip.setId(7);
        chip.setCheckable(true);
        group.addView(chip);
        List<Boolean> seen = new ArrayList<>();
        chip.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> seen.add(checked));
        // Kind 3 must check the chip in its group and also pass the change to the chip's own
        // listener.
        new SettingsCheckListener(chip, 3).onCheckedChanged(chip, true);
        assertEquals(7, group.getCheckedChipId());
        // Once from the group checking the chip, once handed on here.
        assertEquals(java.util.Arrays.asList(true, true), seen);
    }
}
