package callfilter.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ClickDispatcher
import callfilter.app.R
import callfilter.app.databinding.CacheManagementBinding
import database.CacheDatabase
import kotlin.jvm.internal.Ref

/** The verdicts cached from the user's own reviews, and the button that clears them. */
class CacheManagement : AppCompatActivity() {
    lateinit var b: CacheManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = CacheManagementBinding(layoutInflater.inflate(R.layout.activity_cache_management, null, false))
        setContentView(b.root)
        // Held in a Ref so the clear handler can read and replace the shown text.
        val phoneList = Ref.ObjectRef<String>()
        phoneList.element = loadPhoneList()
        b.cacheText.text = phoneList.element
        b.clearCacheButton.setOnClickListener(ClickDispatcher(this, 2, phoneList))
    }

    /** One line per cached number: number, verdict and type data; a note when the cache is empty. */
    fun loadPhoneList(): String {
        val lines = ArrayList<String>()
        CacheDatabase(applicationContext).readableDatabase
            .rawQuery("SELECT phone, type, type_data FROM CallsCache ORDER BY timestamp DESC, _id DESC", null).use {
                // For example, phone 123, type 1 and type_data 2 give "123  1/2", with two spaces.
                while (it.moveToNext()) lines.add("${it.getString(0)}  ${it.getString(1)}/${it.getString(2)}")
            }
        // An empty cache shows the cacheEmpty note instead of a blank screen.
        return if (lines.isEmpty()) getString(R.string.cacheEmpty) else lines.joinToString("\n")
    }
}
