/*
 * Measures free space on the data partition and logs it. Below 200 MB, it sends Crashlytics a log
 * line and an IOException as a non-fatal report.
 */
package app.billing

import android.os.Environment
import android.os.StatFs
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

object StorageCheckTask {
    suspend fun run(checks: BackgroundChecks) {
        val pt = Environment.getDataDirectory()
        val sf = StatFs(pt.path)
        val bs: Long = sf.getBlockSizeLong()
        val ba = sf.getAvailableBlocksLong()
        // Integer megabytes: with 4096-byte blocks and 48828 available, 199999488 / 1000000 = 199,
        // which triggers the report.
        val a = bs * ba / 1000000
        Log.d("Callfilter", "Free space: $a")
        // report when less than 200 MB are free
        if (a < 200.toLong()) {
            try {
                throw IOException()
            } catch (dd: IOException) {
                FirebaseCrashlytics.getInstance().log("This is the SM exception! a: $a")
                FirebaseCrashlytics.getInstance().recordException(dd)
            }
        }
    }
}
