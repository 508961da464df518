package callfilter.app

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.CallClickListener

/** The incoming-call screen when the app is the default phone app: answer or hang up. */
class CallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call)
        findViewById<TextView>(R.id.callPhone).text = intent.getStringExtra("phone") ?: ""
        // 0 answers and 1 hangs up. The listener gets no reference to this screen or to the
        // number.
        findViewById<Button>(R.id.answerButton).setOnClickListener(CallClickListener(0))
        findViewById<Button>(R.id.hangUpButton).setOnClickListener(CallClickListener(1))
    }
}
