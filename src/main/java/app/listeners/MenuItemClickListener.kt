/*
 * Serves three unrelated listener roles from one class, and its four constructor fields are cast
 * differently for each. apply runs the SQL text held in view through EventStore.useCursor.
 * onRefresh reloads the list for a type into BlackList's recycler view. onMenuItemClick acts on a
 * recent-calls popup. Only the casts of the method actually called matter, so an instance built
 * for one role throws ClassCastException if another of its methods is invoked. The popup actions
 * add the row's number to a list, delete the call, or open a review, history or web screen for it.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.clipboard.BwListAdapter
import app.recent.RecentRowHolder

import callfilter.app.BlackList
import callfilter.app.R
import callfilter.app.addReview_negative
import callfilter.app.addReview_question
import callfilter.app.ui.recent.NumberHistory

import binding.ListBinding
import kotlin.jvm.internal.Ref
import store.EventStore
import store.StoreFunction

import database.BwDbHelper
import database.BwEntry
import database.CallDatabaseHelper
import database.CallRecord

class MenuItemClickListener(
    val phone: Any?,
    val view: Any?,
    val owner: Any?,
    val context: Any?,
) :
    SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener, StoreFunction {

    override fun apply(o: Any?): Any? {
        val sqLiteDatabase = o as SQLiteDatabase
        // The query passes no bind arguments, so the SQL in view must be complete. The cursor and
        // a MultiActionHandler built with the constant 7 go to useCursor, and its result is
        // returned unchanged.
        return EventStore.useCursor(
            sqLiteDatabase.rawQuery(view as String, arrayOf<String>()),
            MultiActionHandler(phone as EventStore, owner as Map<*, *>, context as ListBinding, 7),
        )
    }

    override fun onRefresh() {
        val listData = phone as Ref.ObjectRef<Any?>
        val db = view as BwDbHelper
        val value = owner as Ref.IntRef
        // The list type is read from the shared IntRef at refresh time. The fetched list is stored
        // back into the shared ObjectRef so other holders see the same data the new adapter shows.
        val list = db.getList(value.element)
        listData.element = list
        ((context as BlackList).bind.recyclerView as RecyclerView).adapter =
            BwListAdapter(0, list)
        ((context as BlackList).bind.recyclerView as RecyclerView).adapter?.notifyDataSetChanged()
        // A fresh adapter is installed on every refresh. An empty result hides the list and shows
        // emptyView, any other result does the reverse, and the refresh spinner is stopped in both
        // cases.
        if (((context as BlackList).bind.recyclerView as RecyclerView).adapter?.itemCount == 0) {
            ((context as BlackList).bind.recyclerView as RecyclerView).visibility = View.GONE
            ((context as BlackList).bind.emptyView as TextView).visibility = View.VISIBLE
        } else {
            ((context as BlackList).bind.recyclerView as RecyclerView).visibility = View.VISIBLE
            ((context as BlackList).bind.emptyView as TextView).visibility = View.GONE
        }
        ((context as BlackList).bind.refreshLayout as SwipeRefreshLayout).isRefreshing = false
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {

        // Perform item selection actions here.
        val phone: CallRecord = phone as CallRecord
        val overflow: View = view as View
        val row: RecentRowHolder = owner as RecentRowHolder
        val mContext: Context = context as Context

        // Every branch, unknown ids included, returns true, so the popup always treats the click
        // as handled. item is asserted non-null.
        return when (item!!.getItemId()) {
            R.id.goToSite -> {
                var destination= (row.phoneView?.text ?: null).toString()
                // A leading plus is dropped, so "+15551234" becomes the path "15551234"; an empty
                // number opens the site's main page.
                if (destination.startsWith("+")) {
                    destination = destination.substring(1)
                }
                val uri: Uri =
                    Uri.parse("https://phoneguard.example/" +  destination)
                val intent= Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
                overflow.getContext().startActivity(intent)
                true
            }
            R.id.blackList -> {
                val db = BwDbHelper(overflow.context)
                // The blackList item writes entry kind 1 and the whiteList item kind 2. The toast
                // and reload happen only when add reports success, so a failed add shows nothing.
                val rec = BwEntry(1, row.phoneView?.text.toString(), "", null)
                if (db.add(rec, overflow.context)) {
                    Toast.makeText(overflow.context, mContext.getString(R.string.sRecentAddedBlack), Toast.LENGTH_SHORT).show()

                    val dbCalls = CallDatabaseHelper(overflow.context)
                    // Recent calls are reloaded with getCalls(1) and swapped in whole, so every
                    // visible row is rebound, not only this one.
                    val calls = dbCalls.getCalls(1)
                    row.adapter.items = calls
                    row.adapter.notifyDataSetChanged()
                }
                true
            }
            R.id.whiteList -> {
                val db = BwDbHelper(overflow.context)
                val rec = BwEntry(2, row.phoneView?.text.toString(), "", null)
                if (db.add(rec, overflow.context)) {
                    Toast.makeText(overflow.context, mContext.getString(R.string.sRecentAddedWhite), Toast.LENGTH_SHORT).show()

                    val dbCalls = CallDatabaseHelper(overflow.context)
                    val calls = dbCalls.getCalls(1)
                    row.adapter.items = calls
                    row.adapter.notifyDataSetChanged()
                }
                true
            }
            R.id.questionButton -> {
                val intent = Intent(overflow.context, addReview_question::class.java)
                // The extra holds the row's CharSequence, or null when the row has no phoneView.
                // The same key "phone" is used for the question, negative-review and history
                // screens.
                intent.putExtra("phone", row.phoneView?.text ?: null)
                overflow.context.startActivity(intent)
                true
            }
            R.id.blockButton -> {
                val intent = Intent(overflow.context, addReview_negative::class.java)
                intent.putExtra("edit", true)
                intent.putExtra("phone", row.phoneView?.text ?: null)
                overflow.context.startActivity(intent)
                true
            }
            R.id.history -> {
                val intent = Intent(overflow.context, NumberHistory::class.java)
                intent.putExtra("phone", row.phoneView?.text ?: null)
                overflow.context.startActivity(intent)
                true
            }
            R.id.deleteButton -> {
                // Rows are matched by timestamp alone, so every RecentCalls row sharing this
                // timestamp is deleted. A null timestamp skips the delete, but the click still
                // counts as handled.
                val rawTS: String? = phone.timestamp

                if (rawTS != null) {
                    val dbHelper =
                        CallDatabaseHelper(overflow.context)
                    val db = dbHelper.writableDatabase
                    db.delete("RecentCalls", "timestamp=?", arrayOf(rawTS))
                    val calls = dbHelper.getCalls(1)
                    dbHelper.close()
                    row.adapter.items = calls
                    // notifyItemRemoved assumes the reloaded list lost exactly this one row, at
                    // this row's adapter position.
                    val pos = row.absoluteAdapterPosition

                    row.adapter.notifyItemRemoved(pos)
                }
                true
            }
            else -> true
        }
    }
}
