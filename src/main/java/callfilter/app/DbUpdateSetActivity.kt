/*
 * Holds the database and online-checking screen and the billing helper its subscribe button uses.
 * billing reuses BillingManager.instance or creates it with the application context, and starts
 * the connection when connectionState is 0.
 */
package callfilter.app

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.billing.BillingManager
import app.listeners.ClickDispatcher
import app.listeners.DbUpdateClickListener
import app.listeners.SettingsCheckListener
import databinding.DbUpdateBinding

/** The billing client of the app's screens, made once. */
internal fun AppCompatActivity.billing(): BillingManager {
    // The application context keeps the shared manager from holding on to a finished activity.
    val manager = BillingManager.instance ?: BillingManager(applicationContext).also { BillingManager.instance = it }
    if (manager.connectionState == 0) manager.startConnection(applicationContext)
    return manager
}

/** Database and online-checking settings, and the subscription that online checking needs. */
class DbUpdateSetActivity : AppCompatActivity() {
    lateinit var binding: DbUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DbUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The switch defaults to on when onlineMode was never stored.
        binding.onlineSwitch.isChecked = getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("onlineMode", true)
        binding.onlineSwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 0))
        binding.root.findViewById<Button>(R.id.dbHelpButton).setOnClickListener(DbUpdateClickListener(this, 0))
        binding.root.findViewById<Button>(R.id.coinButton).setOnClickListener(DbUpdateClickListener(this, 1))
        binding.root.findViewById<Button>(R.id.shopButton).setOnClickListener(DbUpdateClickListener(this, 2))
        // Uses mode 1 of ClickDispatcher with the billing manager and this activity.
        binding.root.findViewById<Button>(R.id.subscribeButton).setOnClickListener(ClickDispatcher(billing(), 1, this))
    }

    fun onPurchaseStarted() {
        // The button is disabled while a purchase runs so it cannot be started twice;
        // onPurchaseFailed enables it again.
        binding.root.findViewById<Button>(R.id.subscribeButton).isEnabled = false
    }

    fun onPurchaseFailed() {
        binding.root.findViewById<Button>(R.id.subscribeButton).isEnabled = true
    }
}
