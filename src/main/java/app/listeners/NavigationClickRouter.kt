/*
 * Dispatches clicks for several screens through one View.OnClickListener whose kind decides how
 * target is cast and used. Kinds 0 to 5 move between paired First and Second fragments through
 * their NavController, and kind 6 opens CacheManagement. Kind 7 collects a review from
 * addReview_final, schedules SendReviewService to send it as a persisted job, records the call
 * locally and closes the screen. Kinds 8 to 11 close an alert, request contacts access, or call
 * members of c_2 and h_2. Any higher kind toggles masking on p_2's field. The cast happens only on
 * click.
 */
package app.listeners

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PersistableBundle
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import callfilter.app.First5Fragment
import callfilter.app.First6Fragment
import callfilter.app.First7Fragment
import callfilter.app.R
import callfilter.app.Second4Fragment
import callfilter.app.Second5Fragment
import callfilter.app.Second6Fragment
import callfilter.app.UnsafeSettings
import callfilter.app.addReview_final
import callfilter.app.services.AlertService
import callfilter.app.services.SendReviewService
import callfilter.app.ui.CacheManagement
import callfilter.app.ui.recent.RecentFragment

import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.h_2
import com.google.android.material.textfield.p_2

import database.CacheDatabase
import database.CallDatabaseHelper
import database.CallRecord

// Shared click handler for several screens; `kind` selects the action on `target`.
class NavigationClickRouter(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 to 2 go forward from a First fragment to its Second partner, and kinds 3 to
            // 5 lead back the other way. Each navigates with a null argument bundle.
            0 -> NavHostFragment.findNavController(target as First5Fragment).navigate(R.id.action_First5Fragment_to_Second4Fragment, null)
            1 -> NavHostFragment.findNavController(target as First6Fragment).navigate(R.id.action_First6Fragment_to_Second5Fragment, null)
            2 -> NavHostFragment.findNavController(target as First7Fragment).navigate(R.id.action_First7Fragment_to_Second6Fragment, null)
            3 -> NavHostFragment.findNavController(target as Second4Fragment).navigate(R.id.action_Second4Fragment_to_First5Fragment, null)
            4 -> NavHostFragment.findNavController(target as Second5Fragment).navigate(R.id.action_Second5Fragment_to_First6Fragment, null)
            5 -> NavHostFragment.findNavController(target as Second6Fragment).navigate(R.id.action_Second6Fragment_to_First7Fragment, null)
            // target is both the Context for the Intent and the activity that starts it.
            6 -> (target as UnsafeSettings).startActivity(
                Intent(
                    target,
                    CacheManagement::class.java
                )
            )
            7 -> {
                val activity = target as addReview_final
                val bundle = PersistableBundle()
                // Missing extras fall back to "0" for the number and "1" for both type and
                // category. The local names are crossed: category holds the "type" extra and
                // who_id holds the "category" extra, and the bundle writes each back under its
                // original key.
                val num: String = activity.intent.getStringExtra("phone") ?: "0"
                val category: String = activity.intent.getStringExtra("type") ?: "1"
                val who_id: String = activity.intent.getStringExtra("category") ?: "1"
                // who is "1" when whoSwitch is on and "2" when it is off.
                val who: String = if ((activity.b.whoSwitch as SwitchMaterial).isChecked) "1" else "2"
                bundle.putString("phone", num)
                bundle.putString("category", who_id)
                bundle.putString("type", category)
                bundle.putString("who", who)
                bundle.putString("text", (activity.b.reviewText as EditText).getText().toString())
                val js = activity.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val comp =
                    ComponentName(activity.packageName, SendReviewService::class.java.name)
                // Job ids count up from 1133 past those of the reviews still pending, so a new
                // review queues beside them rather than replacing one.
                val jobId = js.allPendingJobs.filter { it.service == comp }.maxOfOrNull { it.id + 1 } ?: 1133
                // If jobs 1133 and 1134 for this service are still pending, the new job gets 1135.
                // With none pending, it gets 1133.
                val builder = JobInfo.Builder(jobId, comp)
                // The job waits for any network connection and is persisted across reboots. Its
                // retries back off exponentially from 30 * 60 * 1000 = 1,800,000 ms, which is
                // thirty minutes.
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                builder.setExtras(bundle)
                builder.setBackoffCriteria(30 * 60 * 1000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                builder.setPersisted(true)

                js.schedule(builder.build())

                Toast.makeText(activity, activity.getString(R.string.sAddRewiewSuccessToast),
                    Toast.LENGTH_SHORT)
                    .show()

                // save data to databases:
                // User's Call History:
                val dbHelper = CallDatabaseHelper(activity)
                // callerID changes:
                val db2 = CacheDatabase(activity)
                // The record's type is the "type" extra, and its flags are type + who + category +
                // "1". With type "1", who "2" and category "3", the flags read "1231". For
                // single-character parts, flags[2] is the category's first character, which
                // ClickDispatcher compares against "9" when it picks a menu.
                val rec = CallRecord(num, "", "", category, category + who + who_id + "1")
                dbHelper.addCall(rec)
                // The same record goes to the call history and the cache, and trim is called right
                // after the cache insert. finish runs only after these writes.
                db2.addRecord(rec)
                db2.trim()

                activity.finish()
            }
            8 -> {
                (target as AlertService).closeAlert()
            }
            9 -> {
                val target2 = target as RecentFragment
                // check Permission at start
                if (ContextCompat.checkSelfPermission(target2.requireContext(),
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                ) {
                    (target2.b.contactsHint as TextView).visibility = View.GONE
                    (target2.b.contactsButton as Button).visibility = View.GONE
                } else {
                    // Both branches send the same request with code 67, so the rationale check
                    // does not change the outcome. The answer goes to the hosting activity,
                    // because requestPermissions is called on it rather than on the fragment.
                    if(target2.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                        ActivityCompat.requestPermissions(target2.requireActivity(),
                            arrayOf(Manifest.permission.READ_CONTACTS), 67)
                    } else {
                        //Here write the code to request the permission.
                        ActivityCompat.requestPermissions(target2.requireActivity(),
                                        arrayOf(Manifest.permission.READ_CONTACTS),
                                        67,
                        )
                    }
                }
            }
            10 -> {
                val delegate = target as c_2
                // Nothing happens when i is null. Otherwise its text, if any, is cleared before q
                // is called.
                if (delegate.i!= null) {
                    delegate.i!!.getText()?.clear()
                    delegate.q()
                }
            }
            11 ->  {
                // kind == 11:

                (target as h_2).u()
            }
            else -> {
                val p = target as p_2
                // With f null, the click does nothing. Otherwise, a field that uses
                // PasswordTransformationMethod gets null, which shows its text, and any other
                // field gets the password method, which masks it.
                if (p.f != null) {
                    // Store the cursor so we can reset it after the transformation
                    val selection: Int = p.f!!.selectionEnd

                    val transformationMethod: TransformationMethod? =
                        if (p.f!=null &&
                            p.f?.transformationMethod is PasswordTransformationMethod)
                            null
                        else
                            PasswordTransformationMethod.getInstance()

                    p.f!!.setTransformationMethod(transformationMethod)

                    // selectionEnd is -1 when there is no selection, so the cursor is restored
                    // only for a real position.
                    if (selection >= 0) {
                        p.f!!.setSelection(selection)
                    }

                    // q runs only after the new transformation and the cursor are in place.
                    p.q()
                }
            }
        }
    }
}
