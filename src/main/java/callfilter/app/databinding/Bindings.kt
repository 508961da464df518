/*
 * Holds hand-written view holders, one per layout. Each takes an inflated root and looks up its
 * views by id once, when it is built. The root must come from the matching layout, since every
 * property is non-null and typed to the expected widget.
 */
package callfilter.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callfilter.app.R
import com.google.android.material.switchmaterial.SwitchMaterial

/** The views of fragment_recent. */
class FragmentRecentBinding(val root: View) {
    val list: RecyclerView = root.findViewById(R.id.list)
    val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.refreshLayout)
    val contactsHint: TextView = root.findViewById(R.id.contactsHint)
    val contactsButton: Button = root.findViewById(R.id.contactsButton)

    companion object {
        // attachToRoot is false, so parent only supplies layout parameters. The caller, such as a
        // fragment returning root from onCreateView, lets the framework attach the view.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentRecentBinding(inflater.inflate(R.layout.fragment_recent, parent, false))
    }
}

/** The views of activity_black_list. */
class BlackListBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val emptyView: TextView = root.findViewById(R.id.emptyView)
    val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.refreshLayout)
    val addButton: Button = root.findViewById(R.id.addButton)
}

/** The views of activity_number_history. */
class NumberHistoryBinding(val root: View) {
    val list: RecyclerView = root.findViewById(R.id.list)
    val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.refreshLayout)
}

/** The views of activity_cache_management. */
class CacheManagementBinding(val root: View) {
    val cacheText: TextView = root.findViewById(R.id.cacheText)
    val clearCacheButton: Button = root.findViewById(R.id.clearCacheButton)
}

/** The views of activity_add_review_final. */
class ReviewFinalBinding(val root: View) {
    /**
     * These are the inputs of the last review step; of them, addReview_final gives only
     * reviewSubmit a listener.
     */
    val whoSwitch: SwitchMaterial = root.findViewById(R.id.whoSwitch)
    val reviewText: EditText = root.findViewById(R.id.reviewText)
    val reviewSubmit: Button = root.findViewById(R.id.reviewSubmit)
}

/** The views of activity_subscription_info. */
class SubscriptionInfoBinding(val root: View) {
    /**
     * SubscriptionInfoActivity sets refreshLayout's listener and writes subsInfoText in
     * refreshState.
     */
    val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.refreshLayout)
    val subsInfoText: TextView = root.findViewById(R.id.subsInfoText)
}
