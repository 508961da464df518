/*
 * Shows whether the subscription is active, with its price, and lets the user refresh by pulling
 * or by two buttons whose listener index picks the action. refreshState reads the flag from
 * "Settings" and the price from the shared holder or the billing manager.
 */
package callfilter.app

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.billing.BillingManager
import app.listeners.MultiActionHandler
import app.listeners.SubscriptionInfoClickListener
import callfilter.app.databinding.SubscriptionInfoBinding
import kotlin.jvm.internal.Ref

/** About the subscription and its price. */
class SubscriptionInfoActivity : AppCompatActivity() {
    lateinit var b: SubscriptionInfoBinding
    /**
     * A mutable holder shared with the pull-to-refresh handler, so a price stored there is the one
     * refreshState reads first.
     */
    private val price = Ref.ObjectRef<String>().apply { element = "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = SubscriptionInfoBinding(layoutInflater.inflate(R.layout.activity_subscription_info, null, false))
        setContentView(b.root)
        b.refreshLayout.setOnRefreshListener(MultiActionHandler(billing(), this, price, 0))
        b.root.findViewById<Button>(R.id.subsInfoRefresh).setOnClickListener(SubscriptionInfoClickListener(this, 0))
        b.root.findViewById<Button>(R.id.subsInfoDetails).setOnClickListener(SubscriptionInfoClickListener(this, 1))
        refreshState()
    }

    fun refreshState() {
        val subscribed = getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("isSubscribed", false)
        // With the holder empty and no billing price, shownPrice is "". The text then shows the
        // unknown-price string and a toast appears.
        val shownPrice = price.element.ifEmpty { BillingManager.instance?.price ?: "" }
        b.subsInfoText.text = getString(if (subscribed) R.string.subsInfoActive else R.string.subsInfoInactive,
            shownPrice.ifEmpty { getString(R.string.subsPriceUnknown) })
        if (shownPrice.isEmpty()) Toast.makeText(this, R.string.helpus_toast_gp_not_connected, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmField
        var MARKER = 0
    }
}
