/*
 * Routes clicks through one View.OnClickListener whose kind picks the action and whose target and
 * argument are cast to what that action needs. Kind 0 opens the add-number screen from a BlackList
 * activity, kind 1 starts a purchase through BillingManager, and kind 2 wipes the call cache and
 * redraws its text. Any other kind opens a popup menu for a recent-calls row and passes its item
 * clicks to MenuItemClickListener. The casts run inside onClick, so a kind paired with the wrong
 * objects only fails, with a ClassCastException, when the view is clicked.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import app.billing.BillingManager
import app.recent.RecentRowHolder

import callfilter.app.BlackList
import callfilter.app.DbUpdateSetActivity
import callfilter.app.R
import callfilter.app.ui.CacheManagement
import callfilter.app.ui.bwlist.addBWActivity

import com.android.billingclient.api.BillingClient

import kotlin.jvm.internal.Ref

import androidx.appcompat.widget.PopupMenu

import database.CacheDatabase
import database.CallRecord

// Shared click handler; `kind` selects the action, `target` and `argument` carry its inputs.
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // open the screen that adds a number to the current list
                val activity = target as BlackList
                // The IntRef is a shared mutable box, so the list type sent is whatever its holder
                // set last, not the value it had when this listener was built.
                val value = argument as Ref.IntRef
                val intent = Intent(activity, addBWActivity::class.java)
                intent.putExtra("type", value.element)
                // The add screen's result comes back to the activity's result callback under
                // request code 86.
                activity.startActivityForResult(intent, 86)
            }
            1 -> {
                // helpUs
                val bm = target as BillingManager
                val activity = argument as DbUpdateSetActivity

                // A connection state of 0 starts a connect, but monthlyDetails is checked straight
                // after, so the first click may still land in the not-connected toast.
                if (bm.connectionState == 0) {
                    bm.startConnection(activity.getApplicationContext())
                }
                if (bm.monthlyDetails != null) {
                    // The button answers only when monthlyDetails has been loaded; the response code
                    // decides between the started and failed callbacks.
                    val billingResult = bm.launchBillingFlow(
                        bm.monthlyDetails!!,
                        activity
                    );

                    // launchBillingFlow returns a response code. Any code other than OK is
                    // appended to the error toast text and reported through onPurchaseFailed.
                    if (billingResult == BillingClient.BillingResponseCode.OK) {
                        activity.onPurchaseStarted()
                    } else {
                        Toast.makeText(
                                activity.applicationContext,
                            activity.getString(R.string.helpus_toast_error_with_code) + billingResult,
                            Toast.LENGTH_SHORT
                        ).show()

                        activity.onPurchaseFailed()
                    }
                } else {
                    Toast.makeText(
                        activity.applicationContext, activity.getString(R.string.helpus_toast_gp_not_connected),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Log.d("PhoneGuard", "querySkuDetails result: null")
            }
            2 -> {
                // clear call cache
                val activity = target as CacheManagement
                val phoneList = argument as Ref.ObjectRef<String>
                val sqLiteDatabase = CacheDatabase(activity).getWritableDatabase()

                // A null where clause deletes every row of CallsCache. The connection is closed
                // before the text is reloaded from the activity.
                sqLiteDatabase.delete("CallsCache", null, null)
                sqLiteDatabase.close()

                // Writing into the shared ObjectRef keeps other holders of the same box in step
                // with the text shown in cacheText.
                phoneList.element = activity.loadPhoneList()
                (activity.b.cacheText as TextView).setText(phoneList.element)
            }
            else -> {
                // recent list item menu
                val phone = argument as CallRecord
                val row = target as RecentRowHolder
                val overflow = v

                val context: Context? = row.phoneView?.getContext()
                // When the row has no phoneView, context and popup are null and every popup call
                // below is skipped, so the click does nothing.
                val popup = context?.let { PopupMenu(it, overflow) }
                val type: String? = phone.type
                var menuId: Int
                // type must be non-null here or the !! throws. Each hash case is checked again
                // with an equality test, so only the exact strings "1", "5" and "6" reach the
                // special menus. For example, type "2" falls through to recent_list_menu.
                when (type!!.hashCode()) {
                    49 -> if (type == "1") {
                        // flags needs at least three characters here. With type "5" and flags
                        // "5219", flags[2] is '1', so recent_list_menu_ok is chosen. A '9' in that
                        // place picks recent_list_menu_lists for any of the three types.
                        if (phone.flags[2].toString() == "9") {
                            menuId = R.menu.recent_list_menu_lists
                        } else {
                            menuId = R.menu.recent_list_menu_blocked
                        }
                    } else {
                        menuId = R.menu.recent_list_menu
                    }
                    53 -> if (type == "5") {
                        if (phone.flags[2].toString() == "9") {
                            menuId = R.menu.recent_list_menu_lists
                        } else {
                            menuId = R.menu.recent_list_menu_ok
                        }
                    } else {
                        menuId = R.menu.recent_list_menu
                    }
                    54 -> if (type == "6") {
                        if (phone.flags[2].toString() == "9") {
                            menuId = R.menu.recent_list_menu_lists
                        } else {
                            menuId = R.menu.recent_list_menu_ok
                        }
                    } else {
                        menuId = R.menu.recent_list_menu
                    }
                    else -> menuId = R.menu.recent_list_menu
                }

                // The chosen menu is inflated before the listener is set and the popup shown. The
                // listener gets the record, the clicked view as anchor, the row and its context,
                // in the order MenuItemClickListener.onMenuItemClick casts them.
                popup?.inflate(menuId)

                // set listener
                popup?.setOnMenuItemClickListener(MenuItemClickListener(
                    phone,
                    overflow,
                    row,
                    context
                ))

                // show menu
                // A popup already showing is not shown again; one without an anchor throws.
                popup?.show()
            }
        }
    }
}
