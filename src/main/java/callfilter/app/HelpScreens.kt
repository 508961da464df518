package callfilter.app

import android.app.role.RoleManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.listeners.AgreementClickListener
import app.listeners.HelpClickListener
import app.listeners.HelpPrivacyClickListener

/** Adds a button with [text] and [listener] below the help pages. */
private fun AppCompatActivity.addButton(text: Int, listener: View.OnClickListener): Button {
    val button = Button(this)
    button.setText(text)
    button.setOnClickListener(listener)
    findViewById<LinearLayout>(R.id.helpButtons).addView(button)
    return button
}

/** The privacy notice at first start: the policy, the rules, and on to the default-app help. */
class HelpPrivacy : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_privacy)
        addButton(R.string.helpPrivacyPolicy, HelpPrivacyClickListener(this, 0))
        addButton(R.string.helpRules, HelpPrivacyClickListener(this, 1))
        addButton(R.string.helpContinue, HelpPrivacyClickListener(this, 2))
    }

    companion object {
        @JvmField
        var MARKER = 0
    }
}

/** How to make the app the caller-ID and spam app on Android 9 and older; accepting the terms. */
class HelpDefaultApp79 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_default_app79)
        addButton(R.string.helpPrivacyPolicy, AgreementClickListener(this, 0))
        addButton(R.string.helpAccept, AgreementClickListener(this, 1))
    }

    companion object {
        @JvmField
        var MARKER = 0
    }
}

/** The same for Android 10 and newer, where the app asks for the call-screening role. */
class HelpDefaultApp10 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_default_app10)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            addButton(R.string.helpRequestRole) {
                val roles = getSystemService(RoleManager::class.java)
                @Suppress("DEPRECATION")
                if (roles != null && !roles.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                    startActivityForResult(roles.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING), REQUEST_ROLE)
                }
            }
        }
        addButton(R.string.helpPrivacyPolicy, HelpClickListener(this, 0))
        addButton(R.string.helpAccept, HelpClickListener(this, 1))
    }

    companion object {
        const val REQUEST_ROLE = 71
    }
}
