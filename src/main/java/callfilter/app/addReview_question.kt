/*
 * Shows the phone extra, read once in onCreate, and on continue opens the final step with type "3"
 * and category "0".
 */
package callfilter.app

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

/** Asks the community about a number. */
class addReview_question : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review_question)
        val phone = showPhone()
        findViewById<Button>(R.id.reviewContinue).setOnClickListener { openFinal(phone, "3", "0") }
    }
}
