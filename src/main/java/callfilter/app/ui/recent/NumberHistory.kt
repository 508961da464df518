/*
 * Lists the calls stored for one number, read once in onCreate. Pull-to-refresh gets a handler
 * that shares the database helper and the number's holder.
 */
package callfilter.app.ui.recent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.clipboard.BwListAdapter
import app.listeners.MultiActionHandler
import callfilter.app.R
import callfilter.app.databinding.NumberHistoryBinding
import database.CallDatabaseHelper
import kotlin.jvm.internal.Ref

/** The calls of one number (extra `phone`). */
class NumberHistory : AppCompatActivity() {
    lateinit var b: NumberHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = NumberHistoryBinding(layoutInflater.inflate(R.layout.activity_number_history, null, false))
        setContentView(b.root)
        val phone = Ref.ObjectRef<String>()
        // A missing extra gives an empty title and a history query for an empty number.
        phone.element = intent.getCharSequenceExtra("phone")?.toString() ?: ""
        title = phone.element
        val db = CallDatabaseHelper(applicationContext)
        b.list.layoutManager = LinearLayoutManager(this)
        b.list.adapter = BwListAdapter(1, db.getHistory(phone.element))
        b.refreshLayout.setOnRefreshListener(MultiActionHandler(this, db, phone, 2))
    }
}
