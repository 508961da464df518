package callfilter.app

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.listeners.HelpPrivacyClickListener

/** Adds a button with [text] and [listener] below the help pages. */
internal fun AppCompatActivity.addButton(text: Int, listener: View.OnClickListener): Button {
    val button = Button(this)
    button.setText(text)
    button.setOnClickListener(listener)
    // The calling activity's layout must contain helpButtons, or this throws. Buttons stack in
    // call order.
    findViewById<LinearLayout>(R.id.helpButtons).addView(button)
    return button
}

/** The privacy notice at first start: the policy, the rules, and on to the default-app help. */
class HelpPrivacy : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_privacy)
        // Codes 0 to 2 follow the button order: policy, rules, continue.
        addButton(R.string.helpPrivacyPolicy, HelpPrivacyClickListener(this, 0))
        addButton(R.string.helpRules, HelpPrivacyClickListener(this, 1))
        addButton(R.string.helpContinue, HelpPrivacyClickListener(this, 2))
    }

    companion object {
        @JvmField
        var MARKER = 0
    }
}
