/*
 * Binds four switches, each to its own boolean in "Settings", and sends the cache button to a
 * navigation router.
 */
package callfilter.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.NavigationClickRouter
import com.google.android.material.switchmaterial.SwitchMaterial

/** Settings that may let unwanted calls through or block wanted ones, and the cache. */
class UnsafeSettings : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unsafe_settings)
        val prefs = getSharedPreferences("Settings", MODE_PRIVATE)
        for ((id, key) in listOf(R.id.expectContactsSwitch to "expectContacts", R.id.hideContactsSwitch to "hideContacts",
            R.id.muteCallsSwitch to "muteCalls", R.id.notAskSwitch to "notAsk")) {
            val switch = findViewById<SwitchMaterial>(id)
            // The checked state is set before the listener is added, so loading writes nothing
            // back. Each later toggle is saved at once with apply, which writes to disk in the
            // background.
            switch.isChecked = prefs.getBoolean(key, false)
            switch.setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean(key, checked).apply() }
        }
        findViewById<android.view.View>(R.id.cacheButton).setOnClickListener(NavigationClickRouter(6, this))
    }
}
