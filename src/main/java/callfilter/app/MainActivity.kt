/*
 * Hosts the three bottom tabs and the app-wide checks. onCreate sets up navigation and makes the
 * install key that DatabaseDownloader sends as app_id. onResume opens HelpPrivacy until the
 * agreement is stored, and askingAgreement stops it from opening twice. updateStatus fills the
 * Status tab from the screening role or default dialer, the contacts permission and the stored
 * database date, and permission results update "Settings" and that tab.
 */
package callfilter.app

import android.Manifest
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import callfilter.app.ui.recent.RecentFragment
import callfilter.app.ui.status.StatusFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.util.UUID

/** The main screen: the Status, Recent and Settings tabs. */
class MainActivity : AppCompatActivity() {
    private var askingAgreement = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // These three destinations are top-level, so none of them shows an up arrow.
        val appBarConfiguration = AppBarConfiguration(
            setOf(R.id.navigation_status, R.id.navigation_recent, R.id.navigation_settings)
        )
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.nav_view), navController)

        val security = getSharedPreferences("Security", MODE_PRIVATE)
        // The key is made once: a random UUID without dashes, 32 hex characters, kept across
        // starts.
        if (security.getString("key", "").isNullOrEmpty()) {
            security.edit().putString("key", UUID.randomUUID().toString().replace("-", "")).apply()
        }
        // The flag is restored after a rotation so that a running agreement flow is not started a
        // second time.
        askingAgreement = savedInstanceState?.getBoolean("askingAgreement") ?: false
    }

    /** Until the terms are accepted, the privacy notice and the default-app help come first. */
    override fun onResume() {
        super.onResume()
        // askingAgreement is set before starting, so repeated onResume calls while the flow runs
        // do not stack copies.
        if (!askingAgreement && !getSharedPreferences("agreement", MODE_PRIVATE).getBoolean("isAgreed", false)) {
            askingAgreement = true
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(this, HelpPrivacy::class.java), REQUEST_AGREEMENT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("askingAgreement", askingAgreement)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // The help flow is over; if the terms are still not accepted, onResume shows it again.
        if (requestCode == REQUEST_AGREEMENT) askingAgreement = false
    }

    /** Re-reads the protection state and shows it on the Status tab. */
    fun updateStatus() {
        // Does nothing unless the Status tab is the one shown and has its view.
        val status = currentFragment() as? StatusFragment ?: return
        val view = status.view ?: return
        val screening = isScreeningApp()
        val contacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        val dbDate = getSharedPreferences("Settings", MODE_PRIVATE).getString("dbUpdateDate", null)
        // The date alone is not enough: the index file must exist too, or the missing-database
        // text shows.
        val dbPresent = File(filesDir, "zzdata/index.dat").exists()
        view.findViewById<TextView>(R.id.textProtection).setText(
            if (screening) R.string.sStatusProtectionOn else R.string.sStatusProtectionOff)
        view.findViewById<TextView>(R.id.textDetails).text = listOf(
            getString(if (screening) R.string.sStatusRoleGranted else R.string.sStatusRoleMissing),
            getString(if (contacts) R.string.sStatusContactsGranted else R.string.sStatusContactsMissing),
            if (dbPresent && dbDate != null) getString(R.string.sStatusDbDate, dbDate) else getString(R.string.sStatusDbMissing)
        ).joinToString("\n")
    }

    private fun isScreeningApp(): Boolean {
        // On Android 10 and up the call-screening role counts; otherwise, or without that role,
        // being the default dialer counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roles = getSystemService(RoleManager::class.java)
            if (roles != null && roles.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) return true
        }
        val telecom = getSystemService(TELECOM_SERVICE) as TelecomManager?
        return telecom?.defaultDialerPackage == packageName
    }

    /**
     * The primary navigation fragment of the NavHostFragment is the tab shown; this is null when
     * there is none.
     */
    private fun currentFragment() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; an empty array, as after a cancelled request, counts
        // as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            // The four codes share one path; only 61 sets ignoreContacts and only 62 sets
            // showContacts.
            61, 62, 63, 67 -> if (granted) {
                val settings = getSharedPreferences("Settings", MODE_PRIVATE).edit()
                if (requestCode == 61) settings.putBoolean("ignoreContacts", true)
                if (requestCode == 62) settings.putBoolean("showContacts", true)
                settings.apply()
                (currentFragment() as? RecentFragment)?.showContactsHint()
                updateStatus()
            } else {
                // The denial broadcast is limited to this package, so only the app's own receivers
                // get it.
                sendBroadcast(Intent("CONTACTS_NOT_GRANTED").setPackage(packageName))
            }
        }
    }

    /**
     * Up goes back in the nav graph first and falls back to the default handling.
     */
    override fun onSupportNavigateUp(): Boolean =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigateUp() ||
            super.onSupportNavigateUp()

    companion object {
        const val REQUEST_AGREEMENT = 70
    }
}
