/*
 * Handles clicks on the status screen, with action choosing what happens. 0 asks MainActivity to
 * refresh its status, 1 shows a data-saver help dialog, and 2 opens a default-app help screen
 * chosen by Android version. Any other value starts a manual update. That update uses
 * MutexObject.isUpdating as a shared flag to turn away a click while an update is marked as
 * running. It reschedules the periodic job with the saved interval, then runs a DatabaseDownloader
 * on the IO dispatcher and posts afterUpdate back to the UI thread.
 */
package status

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.billing.DatabaseDownloader
import app.billing.MutexObject
import app.review.UpdateJobScheduler
import callfilter.app.HelpDefaultApp10
import callfilter.app.HelpDefaultApp79
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.ui.status.StatusFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens for click events that originate from the Status tab
 *
 */
class StatusClickListener(val fragment: StatusFragment, val action: Int) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (action) {
            // Status refresh in the main activity
            0 -> {
                // The cast throws if the fragment is detached (activity is null) or hosted by
                // another activity type.
                val activity: MainActivity = fragment.activity as MainActivity
               activity.updateStatus()
            }

            // Data saver help dialog
            1 -> {
                val dialogBuilder =
                    AlertDialog.Builder(fragment.context)

                dialogBuilder.setTitle(fragment.getString(R.string.data_saver_header))
                    .setMessage(fragment.getString(R.string.data_saver_helptext))
                    .setNegativeButton(android.R.string.ok, null)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .show()

            }

            // Help on choosing the default app, depending on the Android version
            2 -> {
                // API 29 is Android 10. Below it HelpDefaultApp79 opens, otherwise
                // HelpDefaultApp10.
                val intent: Intent = if (Build.VERSION.SDK_INT < 29) {
                    Intent(fragment.context, HelpDefaultApp79::class.java)
                } else {
                    Intent(fragment.context, HelpDefaultApp10::class.java)
                }
                fragment.startActivity(intent)
            }
            // Manual update
            else -> {
                // The button is disabled before the flag is checked. Each branch below that ends
                // without starting a download turns it back on.
                fragment.holder.updateButton.isEnabled = false
                fragment.holder.updateButton.isClickable = false
                if (MutexObject.isUpdating){
                    fragment.holder.statusText.text = fragment.getString(R.string.sStatusAlreadyUpdating)
                    fragment.holder.updateButton.isEnabled = true
                    fragment.holder.updateButton.isClickable = true
                }else{
                    // The flag is set before any work starts, so a click arriving meanwhile takes
                    // the already-updating branch above.
                    MutexObject.isUpdating = true

                    val scheduler: UpdateJobScheduler = UpdateJobScheduler()

                    val preferences = fragment.requireContext()?.getSharedPreferences("Settings", Context.MODE_PRIVATE)

                    val freeUse =  preferences?.getBoolean("isSubscribed", false)
                    // The subscription flag is read but not checked: stored settings always use the saved update time
                    val interval = if (freeUse != null){
                        val preferences = fragment.requireContext()?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                         // When no interval is stored, this falls back to 1 hour.
                         preferences?.getInt("updateTime", 1) ?: 1
                    } else {
                        6
                    }
                    // Converts hours to milliseconds, with the product becoming Long at the final
                    // factor: 6 hours gives 6 × 3600 × 1000 = 21,600,000 ms.
                    val intervalms: Long = interval * 3600 * 1000L
                    scheduler.cancelJob(fragment.requireContext())
                    scheduler.schedule(fragment.requireContext(), intervalms)

                    val status = fragment.getString(R.string.sStatusConecting)

                    fragment.holder.statusText.text = status

                    val context = fragment.context
                    if (context == null){

                        // Without a context no download starts. The status shows the
                        // already-updating text and the button is re-enabled.
                        fragment.holder.statusText.text = fragment.getString(R.string.sStatusAlreadyUpdating)
                        fragment.holder.updateButton.isEnabled = true
                        fragment.holder.updateButton.isClickable = true
                    }else {
                        // The update runs off the main thread; the flag is cleared after start()
                        // returns, and the final UI step is posted back to the UI thread. The finally
                        // block clears it too when the screen is already gone or the update throws.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                // The application context is read again inside the coroutine. If
                                // the fragment has lost its activity by then, nothing runs and
                                // only the finally block clears the flag.
                                val context: Context? = fragment.activity?.applicationContext
                                if (context != null) {
                                    val mainActivity = fragment.activity
                                    val settings = DatabaseDownloader(context, mainActivity, fragment.holder)
                                    settings.start()
                                    MutexObject.isUpdating = false

                                    // If the activity is gone by now, the null-aware call skips
                                    // afterUpdate without throwing.
                                    fragment.activity?.runOnUiThread { fragment.afterUpdate() }

                                }
                            } finally {
                                // Clearing here as well covers two cases: start() throwing, and
                                // the context check above failing.
                                MutexObject.isUpdating = false
                            }
                        }
                    }

                }
            }
        }
    }

}
