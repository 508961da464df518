/*
 * Shows the black or white list from BwDbHelper in a RecyclerView. reload fetches the list for the
 * current type and swaps in a new adapter, and onActivityResult reloads after request code 86. The
 * type and the list live in Ref holders shared with the refresh and add-button listeners.
 */
package callfilter.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.clipboard.BwListAdapter
import app.listeners.ClickDispatcher
import app.listeners.MenuItemClickListener
import callfilter.app.databinding.BlackListBinding
import database.BwDbHelper
import kotlin.jvm.internal.Ref

/** The black list (extra `type` 1) or the white list (2). */
class BlackList : AppCompatActivity() {
    lateinit var bind: BlackListBinding
    /**
     * These are holders rather than plain fields, so listeners built once keep seeing the current
     * type and list.
     */
    private val typeRef = Ref.IntRef()
    private val listRef = Ref.ObjectRef<Any?>()
    private lateinit var db: BwDbHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = BlackListBinding(layoutInflater.inflate(R.layout.activity_black_list, null, false))
        setContentView(bind.root)
        // Any value other than 1 titles the screen as the white list.
        typeRef.element = intent.getIntExtra("type", 1)
        setTitle(if (typeRef.element == 1) R.string.settingsBlackList else R.string.settingsWhiteList)
        db = BwDbHelper(applicationContext)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.refreshLayout.setOnRefreshListener(MenuItemClickListener(listRef, db, typeRef, this))
        bind.addButton.setOnClickListener(ClickDispatcher(this, 0, typeRef))
        reload()
    }

    private fun reload() {
        // db.getList runs on the main thread, both at creation and after adding.
        val list = db.getList(typeRef.element)
        listRef.element = list
        bind.recyclerView.adapter = BwListAdapter(0, list)
        val empty = list.isEmpty()
        // An empty list hides the RecyclerView and shows emptyView instead.
        bind.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        bind.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // addBWActivity finishes without a result, so the list is reloaded whatever the code.
        if (requestCode == 86) reload()
    }
}
