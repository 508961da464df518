/*
 * A stateless callback object whose kind number selects the behavior of apply and parse. Those
 * cover database queries and cursor readers for an event store, timeout errors, and JSON readers
 * for report data. Its other callbacks ignore kind: they log billing acknowledgements, purchase
 * queries and in-app review results, return a registrar's components, or do nothing with errors
 * and providers. Kinds nest; for example, kind 6 runs a query and hands the cursor to a new
 * TaskCallbacks(10), which builds the result list.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import builders.ContextBuilder;
import components.ComponentProcessor;
import contexts.ContextInfo;
import core.ReportFile;
import deferred.ProviderHandler;
import deferred.ValueProvider;
import json.DataEncoder;
import playtasks.CompleteListener;
import playtasks.FailureListener;
import priority.Priorities;
import registry.RegistryCallback;
import report.JsonObjectParser;
import report.ReportJson;
import store.EventStore;
import store.StoreFunction;
import transport.EncodingType;
import transport.ValueTransformer;
import kotlin.jvm.internal.Intrinsics;

import callfilter.app.HelpUsActivity;
import callfilter.app.services.AutoUpdateService;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TaskCallbacks implements FailureListener, CompleteListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener, ValueTransformer, StoreFunction, RegistryCallback, ComponentProcessor, ProviderHandler, JsonObjectParser, app.compat.VersionSource {
    /**
     * apply uses kinds 6 to 13, with any other value reading one optional long; parse uses 26 to
     * 28, with any other value parsing a plain value.
     */
    public final int kind;

    public TaskCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Static so the listener method can call it; the BillingResult is null-checked but its
     * contents are not logged.
     */
    public static void logAcknowledgeResult(BillingResult result) {
        Intrinsics.checkNotNullParameter(result, "it");
        Log.d("AppLog", "AcknowledgePurchaseResponseListener fired!");
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        logAcknowledgeResult(result);
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void onFailure(Exception exc) {
        // reads the activity's static marker; the value is unused
        int marker = HelpUsActivity.MARKER;
        // Logs the exception through its toString; nothing is retried.
        Log.d("AppLog", "In-app review request failed, reason=" + exc);
    }

    @Override // store.StoreFunction
    public final Object apply(Object obj) {
        Long l = null;
        boolean nonEmpty = true;
        switch (this.kind) {
            case 6:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // reads the store's static encoding; the value is unused
                EncodingType encoding = EventStore.ENCODING;
                // Selects each transport context that still has at least one event, once per
                // context because of distinct; kind 10 turns the rows into ContextInfo objects.
                return (List) EventStore.useCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TaskCallbacks(10));
            case 7:
                Throwable error = (Throwable) obj;
                EncodingType encoding2 = EventStore.ENCODING;
                // Kinds 7 and 9 wrap the timeout cause in a SynchronizationException that keeps
                // the original as its cause; neither kind ever returns.
                throw new SynchronizationException("Timed out while trying to open db.", error);
            case 8:
                Cursor cursor = (Cursor) obj;
                EncodingType encoding3 = EventStore.ENCODING;
                // Reads the first column of the next row; an empty cursor gives 0, whereas the
                // default branch gives null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            case 9:
                Throwable error2 = (Throwable) obj;
                EncodingType encoding4 = EventStore.ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", error2);
            case 10:
                Cursor cursor2 = (Cursor) obj;
                EncodingType encoding5 = EventStore.ENCODING;
                ArrayList contexts = new ArrayList();
                while (cursor2.moveToNext()) {
                    ContextBuilder builder = ContextInfo.builder();
                    // Column positions follow the kind 6 query: 1 is backend_name, 2 is priority
                    // and 3 is extras; column 0, the id, is not read.
                    builder.setBackendName(cursor2.getString(1));
                    builder.setPriority(Priorities.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // extras is stored Base64-encoded and decoded with default flags; a NULL
                    // column stays null rather than becoming an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    contexts.add(builder.build());
                }
                return contexts;
            case 11:
                Cursor cursor3 = (Cursor) obj;
                EncodingType encoding6 = EventStore.ENCODING;
                // True when the cursor has any rows; getCount does not move the cursor.
                if (cursor3.getCount() <= 0) {
                    nonEmpty = false;
                }
                return Boolean.valueOf(nonEmpty);
            case 12:
                // True when a next row exists; the call advances the cursor by one row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 13:
                Cursor cursor4 = (Cursor) obj;
                EncodingType encoding7 = EventStore.ENCODING;
                ArrayList chunks = new ArrayList();
                int total = 0;
                // Gathers the column-0 blob of every row first, so the total length is known
                // before the result array is allocated.
                while (cursor4.moveToNext()) {
                    byte[] blob = cursor4.getBlob(0);
                    chunks.add(blob);
                    total += blob.length;
                }
                byte[] joined = new byte[total];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    // Copies the chunks in row order; for example, blobs of 3 and 5 bytes give an
                    // 8-byte array with the second starting at offset 3. No rows give an empty
                    // array.
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
            default:
                Cursor cursor5 = (Cursor) obj;
                EncodingType encoding8 = EventStore.ENCODING;
                // Returns the next row's first column as a Long, or null when there is no row.
                if (cursor5.moveToNext()) {
                    l = Long.valueOf(cursor5.getLong(0));
                }
                return l;
        }
    }

    @Override // playtasks.CompleteListener
    public final void onComplete(androidx.emoji2.text.s_2 task) {
        int marker = HelpUsActivity.MARKER;
        Intrinsics.checkNotNullParameter(task, "task");
        // Only logs the task's outcome; no retry or user message follows.
        if (task.h()) {
            Log.d("AppLog", "In-app review request success");
        } else {
            Log.d("AppLog", "In-app review request failed");
        }
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        int marker = AutoUpdateService.MARKER;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // Only logs each purchase; nothing is acknowledged or stored here.
        for (Purchase purchase : (List<Purchase>) list) {
            Log.d("AppLog", "Purchase: " + purchase);
        }
    }

    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as it is, with no filtering.
        return componentRegistrar.getComponents();
    }

    @Override // deferred.ProviderHandler
    public final void handle(ValueProvider provider) {
    }

    @Override // report.JsonObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 26:
                return ReportJson.parseEntry(jsonReader);
            case 27:
                DataEncoder encoder = ReportJson.ENCODER;
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    // Reads only "filename" and "contents"; any other key is skipped with
                    // skipValue, so extra fields are tolerated in any order.
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            String nextString = jsonReader.nextString();
                            // contents arrive as Base64 without line breaks, decoded with flag 2
                            // (NO_WRAP).
                            contents = Base64.decode(nextString, 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                // Collects every absent field so that one exception names all of them; an object
                // with neither key fails with "Missing required properties: filename contents".
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing + " contents";
                }
                if (missing.isEmpty()) {
                    return new ReportFile(filename, contents);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            case 28:
                // Kind 28 and all unlisted kinds share parseValue.
                return ReportJson.parseValue(jsonReader);
            default:
                return ReportJson.parseValue(jsonReader);
        }
    }
}
