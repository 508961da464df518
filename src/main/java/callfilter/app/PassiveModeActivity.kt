/*
 * Lets the user switch passive and hybrid modes on or off and shows whether the two permissions
 * they need are granted. onCreate loads both switches from the "Settings" preferences and hands
 * switch changes and button clicks to listeners told apart by an index. It then draws the
 * permission state. refreshState runs again when a permission request or activity result with the
 * matching request code returns, so the screen reflects what the user granted in the meantime.
 */
package callfilter.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.listeners.ModeSwitchListener
import app.listeners.PassiveModeClickListener
import com.google.android.material.switchmaterial.SwitchMaterial

/** Passive mode (only show the verdict over the call screen) and hybrid mode, with their permissions. */
class PassiveModeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passive_mode)
        val prefs = getSharedPreferences("Settings", MODE_PRIVATE)
        val passive = findViewById<SwitchMaterial>(R.id.passiveSwitch)
        val hybrid = findViewById<SwitchMaterial>(R.id.hybridSwitch)
        // The stored values are applied before the listeners are attached, so loading them does
        // not fire a change as if the user had toggled.
        passive.isChecked = prefs.getBoolean("passiveMode", false)
        hybrid.isChecked = prefs.getBoolean("hybridMode", false)
        passive.setOnCheckedChangeListener(ModeSwitchListener(this, 0))
        hybrid.setOnCheckedChangeListener(ModeSwitchListener(this, 1))
        findViewById<Button>(R.id.passiveHelp).setOnClickListener(PassiveModeClickListener(this, 0))
        findViewById<Button>(R.id.grantButton).setOnClickListener(PassiveModeClickListener(this, 1))
        refreshState()
    }

    /** Shows whether the overlay and phone-state permissions are granted; the modes need both. */
    fun refreshState() {
        val overlay = Settings.canDrawOverlays(this)
        val phoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
            PackageManager.PERMISSION_GRANTED
        findViewById<TextView>(R.id.passiveState).text = getString(
            if (overlay && phoneState) R.string.passiveGranted else R.string.passiveNotGranted)
        // The grant button stays enabled while either permission is missing. With overlay granted
        // but phone state denied, the text says not granted and the button is enabled, yet both
        // switches are usable because they depend on overlay alone.
        findViewById<Button>(R.id.grantButton).isEnabled = !(overlay && phoneState)
        findViewById<SwitchMaterial>(R.id.passiveSwitch).isEnabled = overlay
        findViewById<SwitchMaterial>(R.id.hybridSwitch).isEnabled = overlay
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 68) refreshState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 67) refreshState()
    }

    companion object {
        @JvmField
        var MARKER = 0
    }
}
