/*
 * Decides on the calling thread which upkeep jobs are due, and launches each one as its own
 * coroutine on the IO dispatcher, so start returns at once. A missing database starts
 * DatabaseCheckTask; otherwise an outdated one starts DatabaseRefreshTask. DNS slots whose date
 * has passed, the daily server message and the storage check each get their own job. The
 * timestamps behind these decisions come from the "Settings" preferences.
 */
package app.billing

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The app's background checks at each screened call ("Dbc"): the offline database (missing or
 * older than `Settings/updateTime` hours: update it), the cached addresses of the app's hosts,
 * the server messages (once a day) and the free storage. [start] returns at once and never throws.
 */
class BackgroundChecks(@JvmField val context: Context, @JvmField val kind: Int) {

    fun start() {
        try {
            val scope = CoroutineScope(Dispatchers.IO)
            val prefs = context.getSharedPreferences("Settings", 0)
            val now = System.currentTimeMillis()
            if (isMissing()) {
                scope.launch { DatabaseCheckTask.run(this@BackgroundChecks) }
            } else if (isOutdated()) {
                scope.launch { DatabaseRefreshTask.run(this@BackgroundChecks) }
            }
            for ((dateKey, ipKey, host) in DNS_SLOTS) {
                // A slot that was never written reads as 0, so it is refreshed on the first call.
                if (prefs.getLong(dateKey, 0L) < now) scope.launch { DnsCacheTask.run(this@BackgroundChecks, dateKey, ipKey, host) }
            }
            if (now - prefs.getLong("serverNotifyDate", 0L) > DAY) {
                // The stamp is written before the job runs, so a failed message fetch waits
                // another 24 hours instead of retrying on every call.
                prefs.edit().putLong("serverNotifyDate", now).apply()
                scope.launch {
                    try {
                        ServerNotifyTask.run(this@BackgroundChecks)
                    } catch (e: Exception) {
                        Log.d("Callfilter", "Server message: $e")
                    }
                }
            }
            scope.launch { StorageCheckTask.run(this@BackgroundChecks) }
        } catch (e: Exception) {
            // Only the synchronous part lands here: the preference reads, the index read in
            // isMissing and the launches themselves.
            Log.d("Dbc", "check failed: $e")
        }
    }

    private fun isMissing(): Boolean {
        val index = File(context.filesDir, "zzdata/index.dat")
        if (!index.exists()) return true
        // The index lists bare file names, so each name counts as present in either zzdata or
        // dddata; for example, db1.zdata may sit in either folder. Blank lines are skipped.
        return index.readLines().filter { it.isNotBlank() }.any {
            !File(context.filesDir, "zzdata/$it").exists() && !File(context.filesDir, "dddata/$it").exists()
        }
    }

    private fun isOutdated(): Boolean {
        val prefs = context.getSharedPreferences("Settings", 0)
        val hours = prefs.getInt("updateTime", 1)
        // Int hours times the Long HOUR gives a Long. With the default of 1 and no dbUpdateTime
        // yet (0), the database counts as outdated.
        return System.currentTimeMillis() - prefs.getLong("dbUpdateTime", 0L) > hours * HOUR
    }

    /** Updates the database when it is missing or outdated, unless an update is running. */
    private fun checkAndUpdate() {
        if (!isMissing() && !isOutdated()) return
        // Test and set happen under one lock, so of two concurrent callers only one downloads and
        // the other returns at once. The finally block clears the flag even if the download
        // throws.
        synchronized(MutexObject::class.java) {
            if (MutexObject.isUpdating) return
            MutexObject.isUpdating = true
        }
        try {
            DatabaseDownloader(context, null, null).update()
        } finally {
            MutexObject.isUpdating = false
        }
    }

    companion object {
        private const val HOUR = 3600_000L
        private const val DAY = 24 * HOUR
        private val DNS_SLOTS = listOf(
            Triple("nsApiSkDate", "nsApiSkIp", "screening.example"),
            Triple("nsApi2Date", "nsApi2Ip", "api3.subscriptions.example"),
            Triple("nsDate", "nsIp", "api3.appservice.example")
        )

        @JvmStatic
        fun updateDatabase(checks: BackgroundChecks) = checks.checkAndUpdate()
    }
}
