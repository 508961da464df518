package callfilter.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.AskClickListener

/** Opened from the notification after an unknown number called (extra `phone`): what to do with it. */
class AskActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask)
        findViewById<TextView>(R.id.askPhone).text = intent.getStringExtra("phone") ?: ""
        // The listener gets the button's position, 0 to 4. Reordering this list changes what each
        // button does.
        listOf(R.id.askReport, R.id.askAllow, R.id.askPositive, R.id.askBlock, R.id.askOpen).forEachIndexed { i, id ->
            findViewById<Button>(id).setOnClickListener(AskClickListener(this, i))
        }
    }

    /** Starts the screen of [target]'s class for this number. */
    fun openActivity(target: Activity) {
        // Only the class of target is used. The new screen gets this screen's phone, and this one
        // closes.
        startActivity(Intent(this, target.javaClass).putExtra("phone", intent.getStringExtra("phone")))
        finish()
    }
}
