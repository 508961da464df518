package callfilter.app

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.NavigationClickRouter
import callfilter.app.databinding.ReviewFinalBinding

/** The last review step: who called and a comment, then send (extras `phone`, `type`, `category`). */
class addReview_final : AppCompatActivity() {
    lateinit var b: ReviewFinalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView attaches the root.
        b = ReviewFinalBinding(layoutInflater.inflate(R.layout.activity_add_review_final, null, false))
        setContentView(b.root)
        // Only the phone is shown; the type and category extras stay in the intent.
        b.root.findViewById<TextView>(R.id.reviewPhone).text = intent.getStringExtra("phone") ?: ""
        b.reviewSubmit.setOnClickListener(NavigationClickRouter(7, this))
    }
}
