package callfilter.app

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.NavigationClickRouter
import app.listeners.ReviewClickListener
import callfilter.app.databinding.ReviewFinalBinding

/** Starts the last review step for [phone] with the review's type and category. */
private fun AppCompatActivity.openFinal(phone: String?, type: String, category: String) {
    startActivity(Intent(this, addReview_final::class.java)
        .putExtra("phone", phone).putExtra("type", type).putExtra("category", category))
    finish()
}

private fun AppCompatActivity.showPhone(): String? {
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
        listOf(R.id.category2, R.id.category1, R.id.category5, R.id.category4, R.id.category3, R.id.category8, R.id.quickSubmit)
            .forEachIndexed { i, id -> findViewById<Button>(id).setOnClickListener(ReviewClickListener(this, i)) }
    }

    fun selectCategory(category: Int) = openFinal(intent.getCharSequenceExtra("phone")?.toString(), "1", category.toString())
}

/** Says a number is a wanted one. */
class addReview_positive : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review_positive)
        val phone = showPhone()
        findViewById<Button>(R.id.reviewContinue).setOnClickListener { openFinal(phone, "5", "0") }
    }
}

/** Asks the community about a number. */
class addReview_question : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review_question)
        val phone = showPhone()
        findViewById<Button>(R.id.reviewContinue).setOnClickListener { openFinal(phone, "3", "0") }
    }
}

/** The last review step: who called and a comment, then send (extras `phone`, `type`, `category`). */
class addReview_final : AppCompatActivity() {
    lateinit var b: ReviewFinalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ReviewFinalBinding(layoutInflater.inflate(R.layout.activity_add_review_final, null, false))
        setContentView(b.root)
        b.root.findViewById<TextView>(R.id.reviewPhone).text = intent.getStringExtra("phone") ?: ""
        b.reviewSubmit.setOnClickListener(NavigationClickRouter(7, this))
    }
}
