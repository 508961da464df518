/*
 * Offers five pause lengths, each button with its own DisableSecurityClickListener indexed 0 to 4
 * in the order disable1h to disable48h. disableFor stores the end time and closes the screen.
 */
package callfilter.app

import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.listeners.DisableSecurityClickListener

/** Pauses the protection for a chosen time. */
class DisableSecurityActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disable_security)
        listOf(R.id.disable1h, R.id.disable3h, R.id.disable8h, R.id.disable24h, R.id.disable48h).forEachIndexed { i, id ->
            findViewById<Button>(id).setOnClickListener(DisableSecurityClickListener(this, i))
        }
    }

    /** Screening lets every call through until now + [millis]. */
    fun disableFor(millis: Long) {
        // This stores an absolute end time: 3 hours stores now + 10,800,000 ms, and a later choice
        // replaces an earlier one.
        getSharedPreferences("Settings", MODE_PRIVATE).edit()
            .putLong("disable", System.currentTimeMillis() + millis).apply()
        Toast.makeText(this, R.string.disableToast, Toast.LENGTH_SHORT).show()
        finish()
    }
}
