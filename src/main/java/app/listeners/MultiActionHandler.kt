/*
 * Bundles several unrelated callbacks into one class: the three constructor values are cast to
 * different types depending on the callback and on kind. onMenuItemClick and execute ignore kind.
 * apply picks its branch by kind 5, 6 or 7, and every other value takes the event-insert branch;
 * onRefresh picks by 0, 2 or anything else. In every apply branch first is the EventStore, and arg
 * is the database or cursor handed in by the caller. execute builds a fresh kind-8 instance and
 * passes it to the store, so the insert branch runs with that event and transport context; values
 * of the wrong type for a kind make the casts at the top of a branch throw.
 */
package app.listeners

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.billing.BillingManager
import app.clipboard.BwListAdapter
import app.clipboard.BwViewHolder
import binding.ListBinding
import contexts.ContextInfo
import priority.Priorities
import store.EventStore
import store.StoreFunction
import sync.GuardedBlock
import transport.EncodingType
import upload.DropRecord
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.SubscriptionInfoActivity
import callfilter.app.ui.bwlist.addBWActivity
import callfilter.app.ui.recent.NumberHistory
import callfilter.app.ui.recent.RecentFragment
import database.BwDbHelper
import database.BwEntry
import database.CallDatabaseHelper
import app.recent.RecentAdapter

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

import java.util.Arrays
import java.util.Collections

import kotlin.jvm.internal.Ref

/**
 * Shared implementation of several callbacks; [kind] selects the action and
 * [first], [second] and [third] hold the values it works on.
 */
class MultiActionHandler(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener, GuardedBlock, StoreFunction {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Here the three values are the anchor view, the row's holder and its list entry; the view
        // is used only for its context.
        val view = first as View
        val holder = second as BwViewHolder
        val entry = third as BwEntry
        val id = item.itemId
        val phoneView = holder.phoneView
        val type = entry.type
        if (id == callfilter.app.R.id.deleteButton) {
            val helper = BwDbHelper(view.context)
            // Deletes every bwDB row whose phone equals the text shown in the holder, so duplicate
            // entries with that number all go at once.
            helper.writableDatabase.delete("bwDB", "phone=?", arrayOf((phoneView?.text).toString()))
            // The adapter's items are replaced by a fresh query for the entry's type before
            // notifying, so the data already lacks the row at the position reported as removed.
            val list = helper.getList(type)
            val adapter = holder.adapter
            adapter.items = list
            adapter.notifyItemRemoved(holder.absoluteAdapterPosition)
        } else if (id == R.id.editButton) {
            // Edit only opens addBWActivity prefilled with the row's phone, name and type plus
            // edit=true; nothing is changed in the database here.
            val intent = Intent(view.context, addBWActivity::class.java)
            intent.putExtra("edit", true)
            intent.putExtra("phone", phoneView?.text)
            intent.putExtra("name", holder.nameView?.text)
            intent.putExtra("type", type)
            view.context.startActivity(intent)
        }
        // Returns true for any item, including ids matched by neither branch, so the click is
        // always treated as handled.
        return true
    }

    override fun apply(arg: Any?): Any? {
        val store = first as EventStore
        when (kind) {
            5 -> {
                val updateSql = second as String
                val querySql = third as String
                val database = arg as SQLiteDatabase
                // The update runs before the query, so the query sees its effect; the delete of
                // rows with 16 or more attempts runs last, after the query's cursor has been
                // passed to useCursor with m2.h_2(store, 2).
                database.compileStatement(updateSql).execute()
                EventStore.useCursor(database.rawQuery(querySql, null), m2.h_2(store, 2))
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            6 -> {
                val events = second as MutableList<Any?>
                val transportContext = third as ContextInfo
                val cursor = arg as Cursor
                // Reads one event per row: column 0 id, 1 transport name (a null name throws), 2
                // and 3 longs into builder.e and builder.f, 4 encoding, 5 inline blob, 6 optional
                // code, 7 inline flag.
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val isInline = cursor.getInt(7) != 0
                    val builder = p5.b_2(6)
                    builder.g = HashMap()
                    builder.b = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.e = cursor.getLong(2)
                    builder.f = cursor.getLong(3)
                    if (isInline) {
                        val encoding = cursor.getString(4)
                        // A null encoding falls back to EventStore.ENCODING.
                        builder.p(g2.l_2(if (encoding == null) EventStore.ENCODING else EncodingType(encoding), cursor.getBlob(5)))
                    } else {
                        // Non-inline payloads are read from the event_payloads rows for this event
                        // ordered by sequence_num, the numbering the insert branch writes from 1
                        // upward; that cursor goes to TaskCallbacks(13) and its result is cast to
                        // ByteArray.
                        val encoding = cursor.getString(4)
                        builder.p(g2.l_2(if (encoding == null) EventStore.ENCODING else EncodingType(encoding),
                            EventStore.useCursor(
                                store.getDatabase()
                                    .query(
                                        "event_payloads",
                                        arrayOf("bytes"),
                                        "event_id = ?",
                                        arrayOf(eventId.toString()),
                                        null,
                                        null,
                                        "sequence_num"
                                    ),
                                TaskCallbacks(13)
                            ) as ByteArray))
                    }
                    // When column 6 is null, builder.c is not set here.
                    if (!cursor.isNull(6)) {
                        builder.c = cursor.getInt(6)
                    }
                    val event = builder.c()
                    // Each event is appended to the caller's list together with its id and the one
                    // transport context shared by all rows.
                    events.add(m2.b_2(eventId, transportContext, event))
                }
                return null
            }
            7 -> {
                val logSources = second as MutableMap<Any?, Any?>
                val metricsBuilder = third as ListBinding
                val cursor = arg as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val code = cursor.getInt(1)
                    // Any code outside 0 to 6 keeps this REASON_UNKNOWN default after the h6.n_2.w
                    // call, so an unrecognized stored code does not stop the loop.
                    var reason = LogEventDropped.Reason.REASON_UNKNOWN
                    when (code) {
                        0 -> reason = LogEventDropped.Reason.REASON_UNKNOWN
                        1 -> reason = LogEventDropped.Reason.MESSAGE_TOO_OLD
                        2 -> reason = LogEventDropped.Reason.CACHE_FULL
                        3 -> reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        4 -> reason = LogEventDropped.Reason.MAX_RETRIES_REACHED
                        5 -> reason = LogEventDropped.Reason.INVALID_PAYLOD
                        6 -> reason = LogEventDropped.Reason.SERVER_ERROR
                        else -> h6.n_2.w(code, "SQLiteEventStore",
                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                        )
                    }
                    val count = cursor.getLong(2)
                    // Rows are grouped by log source: the first row for a source creates its list
                    // and later rows append, so a source with rows for codes 1 and 2 ends up with
                    // two LogEventDropped entries in row order.
                    if (!logSources.containsKey(logSource)) {
                        logSources.put(logSource, ArrayList<Any?>())
                    }
                    (logSources.get(logSource) as MutableList<Any?>).add(LogEventDropped(count, reason))
                }
                // One j2.d_2 value per source, each holding an unmodifiable view of that source's
                // list, is added to metricsBuilder.o in the map's iteration order.
                for (entry in logSources.entries) {
                    val key = entry.key as String
                    val value = entry.value as List<*>
                    val metrics = j2.d_2(key, Collections.unmodifiableList(value))
                    (metricsBuilder.o as MutableList<Any?>).add(metrics)
                }
                val now = (store.n as o2.c_2).a()
                val database = store.getDatabase()
                // The read of last_metrics_upload_ms runs in its own transaction; now, taken just
                // before, is passed to m2.i_2 with that cursor, and the result is cast to j2.f_2.
                database.beginTransaction()
                val timeWindow: j2.f_2
                try {
                    timeWindow = EventStore.useCursor(
                        database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf<String>()),
                        m2.i_2(1, now)
                    ) as j2.f_2
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                metricsBuilder.n = timeWindow
                // Database size in bytes is page_size times page_count; for example 4096-byte
                // pages times 250 pages gives 1,024,000.
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val size = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxSize = m2.a_2.f.a
                val storage = j2.e_2(size, maxSize)
                metricsBuilder.p = j2.b_2(storage)
                metricsBuilder.m = store.q.get() as String
                // The result is built from the builder fields set just above, with the per-source
                // list wrapped as unmodifiable.
                return j2.a_2(metricsBuilder.n as j2.f_2, Collections.unmodifiableList(metricsBuilder.o as List<*>),
                    metricsBuilder.p as j2.b_2, metricsBuilder.m as String)
            }
            else -> {
                val event = second as g2.h_2
                val transportContext = third as ContextInfo
                val database = arg as SQLiteDatabase
                // Same size calculation as in kind 7. Once size has reached config.a, no rows are
                // written: a DropRecord with count 1, this transport name and CACHE_FULL goes to
                // store.execute, and -1 is returned.
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val size = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.p
                val result: Long
                if (size >= config.a) {
                    val transportName = event.a
                    store.execute(DropRecord(1L, transportName, LogEventDropped.Reason.CACHE_FULL))
                    result = -1L
                } else {
                    // Reuses the transport_contexts row found by EventStore.b. Otherwise it
                    // inserts one with next_request_ms 0 and, only when extras are present, those
                    // bytes as Base64 text with the DEFAULT flag.
                    val existingId: Long? = EventStore.b(database, transportContext)
                    val contextId: Long
                    if (existingId != null) {
                        contextId = existingId
                    } else {
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", transportContext.a)
                        contentValues.put("priority", Priorities.toInt(transportContext.c))
                        contentValues.put("next_request_ms", 0)
                        val extras = transportContext.b
                        if (extras != null) {
                            contentValues.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, contentValues)
                    }
                    val payload = event.c.b
                    val maxBlobSize = config.e
                    // Payloads up to maxBlobSize bytes, inclusive, are stored in the events row
                    // itself; larger ones leave an empty payload there and are split below.
                    val isInline = payload.size <= maxBlobSize
                    val contentValues = ContentValues()
                    contentValues.put("context_id", contextId)
                    contentValues.put("transport_name", event.a)
                    contentValues.put("timestamp_ms", event.d)
                    contentValues.put("uptime_ms", event.e)
                    contentValues.put("payload_encoding", event.c.a.a)
                    contentValues.put("code", event.b)
                    contentValues.put("num_attempts", 0)
                    contentValues.put("inline", isInline)
                    contentValues.put("payload", if (isInline) payload else ByteArray(0))
                    val eventId = database.insert("events", null, contentValues)
                    if (!isInline) {
                        // Payloads above the inline limit are stored in numbered chunks.
                        val chunkCount = Math.ceil(payload.size.toDouble() / maxBlobSize).toInt()
                        var sequence = 1
                        while (sequence <= chunkCount) {
                            val chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payload.size))
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                            sequence++
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row; keys and values must
                    // be Strings, or the casts throw.
                    for (entry in Collections.unmodifiableMap(event.f).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    // This id is what execute receives from store.execute and casts to Long.
                    result = eventId
                }
                return result
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            0 -> {
                // Kind 0 starts the billing connection only when connectionState is 0. It then
                // copies billing.price into the caller's holder only when that price is neither
                // empty nor null; the spinner is stopped either way.
                val billing = first as BillingManager
                val activity = second as SubscriptionInfoActivity
                val price = third as Ref.ObjectRef<String>
                if (billing.connectionState == 0) {
                    val applicationContext = activity.applicationContext
                    billing.startConnection(applicationContext)
                }
                val notEmpty = billing.price != ""
                val currentPrice = billing.price
                if (notEmpty and (currentPrice != null)) {
                    price.element = currentPrice.toString()
                }
                activity.b.refreshLayout.isRefreshing = false
            }
            2 -> {
                // Kind 2 reloads the number's history and installs a new BwListAdapter(1, list) on
                // every refresh rather than updating the existing adapter.
                val history = first as NumberHistory
                val db = second as CallDatabaseHelper
                val phone = third as Ref.ObjectRef<String>
                val recycler = history.b.list as RecyclerView
                // phone.element is read at refresh time, so a change made to the shared ref since
                // construction is picked up.
                val list = db.getHistory(phone.element)
                recycler.adapter = BwListAdapter(1, list)
                (history.b.list as RecyclerView).adapter?.notifyDataSetChanged()
                (history.b.refreshLayout as SwipeRefreshLayout).isRefreshing = false
            }
            else -> {
                // Any other kind reloads the recent list for the mode held in the IntRef at
                // refresh time; the fragment must be attached to a MainActivity, or the cast
                // throws.
                val fragment = first as RecentFragment
                val recentBase = second as CallDatabaseHelper
                val mode = third as Ref.IntRef
                val recycler = fragment.b.list as RecyclerView
                val list = recentBase.getRecent(mode.element)
                val activity = fragment.activity as MainActivity
                recycler.adapter = RecentAdapter(list, activity)
                (fragment.b.list as RecyclerView).adapter?.notifyDataSetChanged()
                (fragment.b.refreshLayout as SwipeRefreshLayout).isRefreshing = false
                // The contacts hint is shown only after the new adapter is installed and the
                // spinner stopped.
                fragment.showContactsHint()
            }
        }
    }

    /**
     * The event is logged at DEBUG (3) and stored through kind 8, which falls into the else branch
     * of apply. The transport context is then scheduled with 1 and false.
     */
    override fun execute(): Any? {
        // Here first is the scheduler whose d field holds the EventStore; second and third are the
        // transport context and the event.
        val scheduler = first as k2.b_2
        val args = arrayOfNulls<Any>(3)
        val transportContext = second as ContextInfo
        val event = third as g2.h_2
        val store = scheduler.d as EventStore
        // The args fill the three %s slots in order: context priority, event name, context
        // backend.
        args[0] = transportContext.c
        args[1] = event.a
        args[2] = transportContext.a
        val tag = h6.n_2.D("SQLiteEventStore")
        // The message is formatted only when this level is loggable for the tag, so no string is
        // built otherwise.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", *args))
        }
        (store.execute(MultiActionHandler(store, event, transportContext, 8)) as Long).toLong()
        (scheduler.a as l2.d_2).a(transportContext, 1, false)
        return null
    }
}
