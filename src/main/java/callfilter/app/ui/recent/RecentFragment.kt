/*
 * Shows recent calls in a list rebuilt from the database on every resume, with a hint and button
 * to grant contacts while that permission is missing. mode is a shared int holder read by onResume
 * and passed to the refresh handler, so its value picks the rows getRecent returns. The menu
 * provider follows the view's lifecycle.
 */
package callfilter.app.ui.recent

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.MultiActionHandler
import app.listeners.NavigationClickRouter
import app.recent.RecentAdapter
import app.recent.RecentMenuProvider
import app.recent.RecentViewModel
import callfilter.app.MainActivity
import callfilter.app.databinding.FragmentRecentBinding
import database.CallDatabaseHelper
import kotlin.jvm.internal.Ref

/** The Recent tab: the call log, newest first. */
class RecentFragment : Fragment() {
    lateinit var b: FragmentRecentBinding
    private val mode = Ref.IntRef().apply { element = 1 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Creates or fetches the fragment-scoped view model; the instance is not kept here.
        ViewModelProvider(this)[RecentViewModel::class.java]
        b = FragmentRecentBinding.inflate(inflater, container)
        b.list.layoutManager = LinearLayoutManager(requireContext())
        b.refreshLayout.setOnRefreshListener(MultiActionHandler(this, CallDatabaseHelper(requireContext()), mode, 1))
        b.contactsButton.setOnClickListener(NavigationClickRouter(9, this))
        // The menu shows only while the view is resumed and is removed along with the view.
        requireActivity().addMenuProvider(RecentMenuProvider(this), viewLifecycleOwner, Lifecycle.State.RESUMED)
        return b.root
    }

    /** Reloads the calls each time the tab shows, and after they were cleared. */
    override fun onResume() {
        super.onResume()
        // A new adapter on each resume reflects changes made while the user was away. The host
        // must be MainActivity, or the cast throws.
        b.list.adapter = RecentAdapter(CallDatabaseHelper(requireContext()).getRecent(mode.element), requireActivity() as MainActivity)
        showContactsHint()
    }

    /** The hint to allow contacts shows only while the permission is missing. */
    fun showContactsHint() {
        // Guards against calls after the view is destroyed, when b would point at an old view.
        if (view == null) return
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        val visibility = if (granted) View.GONE else View.VISIBLE
        b.contactsHint.visibility = visibility
        b.contactsButton.visibility = visibility
    }
}
