/*
 * Resolves host hn on the IO dispatcher and saves the address string in the Settings preferences
 * under key ps. It also saves an expiry time under key ts. Both values are written on every run,
 * so a failed lookup keeps the earlier address but still moves the expiry forward.
 */
package app.billing

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DnsCacheTask {
    suspend fun run(checks: BackgroundChecks, ts: String, ps: String, hn: String) {
        var esndip = "0"
        val pr = checks.context.getSharedPreferences("Settings", 0)
        val te = pr?.getLong(ts, 0L)
        var dip = pr?.getString(ps, "0") ?: "0"
        val ti = System.currentTimeMillis()
        try {
            val address = withContext(Dispatchers.IO) {
                DnsLookupTask.run(hn)
            }
            // When hostAddress is null, "0" is stored in place of the previous address.
            dip = address.hostAddress ?: esndip
        } catch (ue: Exception) {
            // on failure the previously stored address is kept
            Log.d("Callfilter", "DLE ${hn}")
        }
        // the stored address is valid for one week
        val ed = checks.context.getSharedPreferences("Settings", 0)?.edit()
        ed?.putLong(ts, ti + 604800000)
        ed?.putString(ps, dip)
        ed?.apply()
    }
}
