/*
 * Shows the Android 10 default-app help with buttons added below it. On API 29 and up it adds a
 * role request first, then the privacy policy and accept buttons, handled by HelpClickListener
 * modes 0 and 1.
 */
package callfilter.app

import android.app.role.RoleManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.HelpClickListener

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
