package app.review

import android.app.job.JobParameters
import callfilter.app.services.AutoUpdateService
import app.billing.DatabaseDownloader
import app.billing.MutexObject

/**
 * Runs one update at a time, using MutexObject.isUpdating as a busy flag shared across calls.
 */
fun autoUpdateCoroutine(service: AutoUpdateService, jobParameters: JobParameters) {
    if(!MutexObject.isUpdating) {
        MutexObject.isUpdating = true
        val updater = DatabaseDownloader(service.applicationContext, null, null)
        updater.update()
        MutexObject.isUpdating = false
        // false means the job needs no reschedule; the busy branch passes true so the job is
        // retried later.
        service.jobFinished(jobParameters, false)
    }
    else service.jobFinished(jobParameters, true)
}
