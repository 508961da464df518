package callfilter.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.AgreementClickListener

/** How to make the app the caller-ID and spam app on Android 9 and older; accepting the terms. */
class HelpDefaultApp79 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_default_app79)
        // Codes 0 and 1 choose policy or accept. The buttons appear in the order they are added.
        addButton(R.string.helpPrivacyPolicy, AgreementClickListener(this, 0))
        addButton(R.string.helpAccept, AgreementClickListener(this, 1))
    }

    companion object {
        @JvmField
        var MARKER = 0
    }
}
