package app.review

import android.app.job.JobParameters
import callfilter.app.services.AutoUpdateService
import app.billing.SettingsFragment2
import com.google.android.gms.internal.measurement.j3_2

/**
 * Runs one update at a time, using j3_2.b as a busy flag shared across calls.
 */
fun autoUpdateCoroutine(service: AutoUpdateService, jobParameters: JobParameters) {
    if(!j3_2.b) {
        j3_2.b = true
        val updater = SettingsFragment2(service.applicationContext, null, null)
        updater.update()
        j3_2.b = false
        // false means the job needs no reschedule; the busy branch passes true so the job is
        // retried later.
        service.jobFinished(jobParameters, false)
    }
    else service.jobFinished(jobParameters, true)
}
