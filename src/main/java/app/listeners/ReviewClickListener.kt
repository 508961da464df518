/*
 * Handles taps on the negative-review screen. Options 0 to 5 only pass a fixed category number to
 * screen.selectCategory, and any other option submits the review. Submitting schedules a persisted
 * SendReviewService job that carries the phone from the screen's intent, shows a short toast,
 * records the number locally and closes the screen.
 */
package app.listeners

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.os.PersistableBundle
import android.view.View
import android.widget.Toast

import callfilter.app.R
import callfilter.app.addReview_negative
import callfilter.app.services.SendReviewService
import database.CacheDatabase
import database.CallDatabaseHelper
import database.CallRecord

class ReviewClickListener(val screen: addReview_negative, val myInt: Int) : View.OnClickListener {
   override fun onClick(view: View) {
      // Options do not map to categories in order (0 gives 2, 4 gives 3, 5 gives 8), so changing a
      // case changes which category the screen receives.
      when (this.myInt) {
         0 -> {
            this.screen.selectCategory(2)
         }
         1 -> {
            this.screen.selectCategory(1)
         }
         2 -> {
            this.screen.selectCategory(5)
         }
         3 -> {
            this.screen.selectCategory(4)
         }
         4 -> {
            this.screen.selectCategory(3)
         }
         5 -> {
            this.screen.selectCategory(8)
         }
         else -> {
            // All extras are strings, including category, type and who; the text is the sCat_10
            // string resolved in the current locale.
            val bundle = PersistableBundle()
            val phone = this.screen.getIntent().getStringExtra("phone")
            bundle.putString("phone", phone)
            bundle.putString("category", "8")
            bundle.putString("type", "1")
            bundle.putString("who", "3")
            bundle.putString("text", this.screen.getString(R.string.sCat_10))
            val scheduler = this.screen.getSystemService("jobscheduler") as JobScheduler
            val componentName = ComponentName(this.screen.getPackageName(), SendReviewService::class.java.getName())
            // Job ids count up from 1133 past those of the reviews still pending, so none is
            // replaced. The job needs any network (1), retries with exponential backoff (1) from
            // 1,800,000 ms (30 minutes), and persists across reboots.
            val jobId = scheduler.allPendingJobs.filter { it.service == componentName }.maxOfOrNull { it.id + 1 } ?: 1133
            scheduler.schedule(
               JobInfo.Builder(jobId, componentName).setRequiredNetworkType(1).setExtras(bundle).setBackoffCriteria(1800000L, 1).setPersisted(true).build()
            )
            Toast.makeText(this.screen, this.screen.getString(R.string.sAddRewiewSuccessToast), 0).show()
            val callDatabase = CallDatabaseHelper(this.screen)
            val cache = CacheDatabase(this.screen)
            // A null phone extra still schedules the job, with a null phone, but adds no local
            // record; cache.refresh and finish run in both cases.
            if (phone != null) {
               val record = CallRecord(phone, "", "", "1", "1381")
               callDatabase.add(record)
               cache.add(record)
            }

            cache.refresh()
            this.screen.finish()
         }
      }
   }
}
