/*
 * Wires the six support buttons to HelpUsClickListener by their index in the list, 0 to 5, and
 * starts a review request each time the screen is created.
 */
package callfilter.app

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.listeners.HelpUsClickListener
import app.listeners.PurchaseReviewCallbacks
import com.google.android.play.core.review.b_2

/** Ways to support the app; asks for an in-app review. */
class HelpUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_us)
        listOf(R.id.helpUsSubscribe, R.id.helpUsShop, R.id.helpUsRate, R.id.helpUsShare, R.id.helpUsApps, R.id.helpUsInfo)
            .forEachIndexed { i, id -> findViewById<Button>(id).setOnClickListener(HelpUsClickListener(this, i)) }
        val manager = b_2(this)
        // This runs on every creation, including after a rotation; PurchaseReviewCallbacks
        // receives the manager, mode 0 and this activity.
        manager.requestReviewFlow().a(PurchaseReviewCallbacks(manager, 0, this))
    }

    companion object {
        @JvmField
        var MARKER = 0
    }
}
