package callfilter.app.services

import android.app.job.JobParameters
import android.app.job.JobService
import app.review.blockReportCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Job 1766: reports a blocked number to the server, off the main thread. */
class BlockNotifierService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        CoroutineScope(Dispatchers.IO).launch { blockReportCoroutine(params, this@BlockNotifierService) }
        // True keeps the job open while the report runs on the IO coroutine.
        return true
    }

    /**
     * True asks the scheduler to retry the stopped job.
     */
    override fun onStopJob(params: JobParameters?): Boolean = true
}
