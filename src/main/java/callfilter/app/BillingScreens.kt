package callfilter.app

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.billing.BillingManager
import app.listeners.ClickDispatcher
import app.listeners.CoinClickListener
import app.listeners.DbUpdateClickListener
import app.listeners.HelpUsClickListener
import app.listeners.MultiActionHandler
import app.listeners.PurchaseReviewCallbacks
import app.listeners.SettingsCheckListener
import app.listeners.SubscriptionClickListener
import app.listeners.SubscriptionInfoClickListener
import callfilter.app.databinding.SubscriptionInfoBinding
import com.google.android.play.core.review.b_2
import databinding.CoinBinding
import databinding.DbUpdateBinding
import kotlin.jvm.internal.Ref

/** The billing client of the app's screens, made once. */
private fun AppCompatActivity.billing(): BillingManager {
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
        binding.onlineSwitch.isChecked = getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("onlineMode", true)
        binding.onlineSwitch.setOnCheckedChangeListener(SettingsCheckListener(this, 0))
        binding.root.findViewById<Button>(R.id.dbHelpButton).setOnClickListener(DbUpdateClickListener(this, 0))
        binding.root.findViewById<Button>(R.id.coinButton).setOnClickListener(DbUpdateClickListener(this, 1))
        binding.root.findViewById<Button>(R.id.shopButton).setOnClickListener(DbUpdateClickListener(this, 2))
        binding.root.findViewById<Button>(R.id.subscribeButton).setOnClickListener(ClickDispatcher(billing(), 1, this))
    }

    fun onPurchaseStarted() {
        binding.root.findViewById<Button>(R.id.subscribeButton).isEnabled = false
    }

    fun onPurchaseFailed() {
        binding.root.findViewById<Button>(R.id.subscribeButton).isEnabled = true
    }
}

/** Activation with the order id of a purchase. */
class CoinActivity : AppCompatActivity() {
    lateinit var binding: CoinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.findViewById<Button>(R.id.coinStore).setOnClickListener(CoinClickListener(this, 0))
        binding.root.findViewById<Button>(R.id.coinSupport).setOnClickListener(CoinClickListener(this, 1))
        binding.root.findViewById<Button>(R.id.coinActivate).setOnClickListener(CoinClickListener(this, 2))
    }
}

/** Ways to support the app; asks for an in-app review. */
class HelpUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_us)
        listOf(R.id.helpUsSubscribe, R.id.helpUsShop, R.id.helpUsRate, R.id.helpUsShare, R.id.helpUsApps, R.id.helpUsInfo)
            .forEachIndexed { i, id -> findViewById<Button>(id).setOnClickListener(HelpUsClickListener(this, i)) }
        val manager = b_2(this)
        manager.requestReviewFlow().a(PurchaseReviewCallbacks(manager, 0, this))
    }

    companion object {
        @JvmField
        var MARKER = 0
    }
}

/** The subscription: its state, the app id, and a check with the server. */
class SubscriptionManagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_manager)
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

/** About the subscription and its price. */
class SubscriptionInfoActivity : AppCompatActivity() {
    lateinit var b: SubscriptionInfoBinding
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
