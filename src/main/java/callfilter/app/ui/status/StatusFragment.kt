/*
 * Builds the Status screen from fragment_status and gives its refresh, data saver, default app and
 * update buttons each a StatusClickListener, with codes 0 to 3 in that order. It shows the date
 * stored under "dbUpdateDate" in the "Settings" preferences. onResume and afterUpdate both show
 * that date again and ask the host activity, when it is a MainActivity, to refresh its status.
 * afterUpdate also re-enables the update button, and does nothing once the fragment has no view.
 */
package callfilter.app.ui.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.databinding.SettingsViewHolder
import callfilter.app.MainActivity
import callfilter.app.R
import status.StatusClickListener

/** The Status tab: protection state, and the offline database with its manual update. */
class StatusFragment : Fragment() {
    /**
     * Set in onCreateView; showLastSync and afterUpdate read it, so neither may run before the
     * view exists.
     */
    lateinit var holder: SettingsViewHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_status, container, false)
        holder = SettingsViewHolder(root)
        root.findViewById<Button>(R.id.buttonRefreshStatus).setOnClickListener(StatusClickListener(this, 0))
        root.findViewById<Button>(R.id.buttonDataSaver).setOnClickListener(StatusClickListener(this, 1))
        root.findViewById<Button>(R.id.buttonDefaultApp).setOnClickListener(StatusClickListener(this, 2))
        holder.buttonUpdate.setOnClickListener(StatusClickListener(this, 3))
        return root
    }

    override fun onResume() {
        super.onResume()
        showLastSync()
        (activity as? MainActivity)?.updateStatus()
    }

    /** After an update: the button works again and the state is shown anew. */
    fun afterUpdate() {
        // With the view gone, holder would point at views no longer shown, so nothing is updated.
        if (view == null) return
        holder.buttonUpdate.isEnabled = true
        holder.buttonUpdate.isClickable = true
        showLastSync()
        (activity as? MainActivity)?.updateStatus()
    }

    private fun showLastSync() {
        // Shows "0" when no update date has been stored yet; mode 0 opens the preferences as
        // private.
        val date = requireContext().getSharedPreferences("Settings", 0).getString("dbUpdateDate", "0")
        holder.textLastSync.text = getString(R.string.lastSync) + " " + date
    }
}
