/*
 * Runs a SendReviewJob for each scheduled job on an IO coroutine.
 */
package callfilter.app.services

import android.app.job.JobParameters
import android.app.job.JobService
import app.review.SendReviewJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Jobs 1133 and up: each uploads one review, off the main thread. */
class SendReviewService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        CoroutineScope(Dispatchers.IO).launch { SendReviewJob(params, this@SendReviewService).run() }
        // Returning true keeps the job open until jobFinished is called for params. The true from
        // onStopJob asks the scheduler to retry.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean = true
}
