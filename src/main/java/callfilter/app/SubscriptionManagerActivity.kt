/*
 * Shows the subscription state with its order, date and app key, and wires three buttons to one
 * listener type. refreshStatus fills the text from the "Settings" and "Security" preferences.
 */
package callfilter.app

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.SubscriptionClickListener

/** The subscription: its state, the app id, and a check with the server. */
class SubscriptionManagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_manager)
        // Each button gets its position in this list as the index, so reordering the list changes
        // which action it triggers.
        listOf(R.id.subsInfoButton, R.id.subsCopyId, R.id.subsCheck)
            .forEachIndexed { i, id -> findViewById<Button>(id).setOnClickListener(SubscriptionClickListener(this, i)) }
        refreshStatus()
    }

    fun refreshStatus() {
        val settings = getSharedPreferences("Settings", MODE_PRIVATE)
        val key = getSharedPreferences("Security", MODE_PRIVATE).getString("key", "")
        findViewById<TextView>(R.id.subsStatus).text = getString(
            if (settings.getBoolean("isSubscribed", false)) R.string.subsActive else R.string.subsInactive,
            settings.getString("order", ""), settings.getString("subDate", "0"), key)
    }
}
