package app.settings.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import callfilter.app.R
import callfilter.app.ui.settings.SettingsFragment

// Long-press handler that copies the stored app id to the clipboard
class CopyAppIdListener(val settingsFragment: SettingsFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // The cast needs the fragment to be attached, because a null context cannot be cast to
        // ClipboardManager.
        val clipboardManager = settingsFragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val textView = settingsFragment.binding.textView14.context
        // The preferences come from the binding view's context, in the private "Security" file.
        val sp = textView.getSharedPreferences("Security", Context.MODE_PRIVATE)

        // The copied text is the stored "key" value, or an empty string if it is unset. "ID" is
        // only the clip label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("ID", sp?.getString("key", "") ?: ""))
        Toast.makeText(v.context, settingsFragment.getString(R.string.settings_toast_app_id_copied), Toast.LENGTH_SHORT).show()

        // Returning true consumes the long press.
        return true
    }
}
