/*
 * Shares two helpers among the review steps and runs the negative report screen. showPhone shows
 * the phone extra and returns it. openFinal carries that phone, with a type and category, to the
 * final step and closes the current one.
 */
package callfilter.app

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ReviewClickListener

/** Starts the last review step for [phone] with the review's type and category. */
internal fun AppCompatActivity.openFinal(phone: String?, type: String, category: String) {
    // The phone goes in as a String extra, which the final step reads with getStringExtra and
    // shows as empty when null.
    startActivity(Intent(this, addReview_final::class.java)
        .putExtra("phone", phone).putExtra("type", type).putExtra("category", category))
    // Finishing here means back from the final step does not return to this one.
    finish()
}

internal fun AppCompatActivity.showPhone(): String? {
    val phone = intent.getCharSequenceExtra("phone")?.toString()
    findViewById<TextView>(R.id.reviewPhone).text = phone ?: ""
    return phone
}

/** Reports an unwanted number: a category, or the quick report. */
class addReview_negative : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review_negative)
        showPhone()
        // The index follows list order, so the quick report button gets 6.
        listOf(R.id.category2, R.id.category1, R.id.category5, R.id.category4, R.id.category3, R.id.category8, R.id.quickSubmit)
            .forEachIndexed { i, id -> findViewById<Button>(id).setOnClickListener(ReviewClickListener(this, i)) }
    }

    /**
     * The type here is always "1"; for example, selectCategory(5) sends category "5".
     */
    fun selectCategory(category: Int) = openFinal(intent.getCharSequenceExtra("phone")?.toString(), "1", category.toString())
}
