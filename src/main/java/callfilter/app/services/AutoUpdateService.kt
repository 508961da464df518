/*
 * Runs the offline database update as a scheduled job on an IO coroutine.
 */
package callfilter.app.services

import android.app.job.JobParameters
import android.app.job.JobService
import app.review.autoUpdateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Job 89: the periodic update of the offline number database. */
class AutoUpdateService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        CoroutineScope(Dispatchers.IO).launch { autoUpdateCoroutine(this@AutoUpdateService, params) }
        // Returning true keeps the job open until jobFinished is called for params. The true from
        // onStopJob asks the scheduler to reschedule it.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean = true

    companion object {
        const val MARKER = 0
    }
}
