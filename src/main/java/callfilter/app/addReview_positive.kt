/*
 * Shows the phone extra, read once in onCreate, and on continue opens the final step with type "5"
 * and category "0".
 */
package callfilter.app

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

/** Says a number is a wanted one. */
class addReview_positive : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review_positive)
        val phone = showPhone()
        findViewById<Button>(R.id.reviewContinue).setOnClickListener { openFinal(phone, "5", "0") }
    }
}
