/*
 * Downloads the offline number database over OkHttp. start and update both call download, and only
 * start reports to the Status tab through runOnUiThread. download fetches the file list with the
 * app key and writes each listed file through a temporary file. It then rewrites the index that
 * BackgroundChecks reads and stores the sync date and time in "Settings". Any failure throws out
 * of download and is logged by its caller.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import app.databinding.SettingsViewHolder
import callfilter.app.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Downloads the offline number database: the list of zdata files, then each file into
 * `filesDir/zzdata` or `filesDir/dddata`, replacing it whole, and `zzdata/index.dat` naming them.
 * [start] is the manual update from the Status tab (its views are [binding]); [update] the silent one.
 */
class DatabaseDownloader(
    @JvmField val context: Context,
    @JvmField val activity: Activity?,
    @JvmField val binding: SettingsViewHolder?
) {
    /** The manual update: shows progress, the failure or the last-sync date. Never throws. */
    fun start() {
        // With no network, status mode 1 is shown and nothing is fetched.
        if (!isConnected()) {
            activity?.runOnUiThread(StatusTextUpdater(this, 1))
            return
        }
        try {
            val files = download()
            showInfo(files, 1)
        } catch (e: Exception) {
            Log.d("Callfilter", "DB update failed: $e")
            // Any failure, including an empty list, shows status mode 0; files already replaced
            // stay in place.
            activity?.runOnUiThread(StatusTextUpdater(this, 0))
        }
    }

    /** The periodic update, without UI. Never throws. */
    fun update() {
        try {
            download()
        } catch (e: Exception) {
            Log.d("Callfilter", "DB update failed: $e")
        }
    }

    private fun isConnected(): Boolean {
        // A missing service counts as offline.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return cm?.activeNetworkInfo?.isConnected == true
    }

    private fun download(): List<File> {
        val progress = DownloadProgress(this, context.getString(R.string.sLoading), context.getString(R.string.sOf),
            context.getString(R.string.skBytes))
        val userAgent = "CallFilter/1.12.5 (Android ${Build.VERSION.SDK_INT})"
        // The 120-second call timeout applies to each fetch on its own, not to the whole update.
        val client = OkHttpClient.Builder()
            .dns(DnsResolver(context))
            .addNetworkInterceptor(UserAgentInterceptor(userAgent, progress))
            .callTimeout(120, TimeUnit.SECONDS)
            .build()
        val key = context.getSharedPreferences("Security", 0).getString("key", "") ?: ""
        // Only trimmed lines such as zzdata/db1a.zdata pass NAME, so every file lands in one of
        // the two folders. An empty result throws before anything is written.
        val names = fetch(client, "list?app_id=$key").toString(Charsets.UTF_8).lines().map { it.trim() }
            .filter { NAME.matches(it) }
        if (names.isEmpty()) throw IOException("Empty database list")

        val files = ArrayList<File>()
        for (name in names) {
            val file = File(context.filesDir, name)
            file.parentFile?.mkdirs()
            // Writing to name.tmp and then renaming keeps the old file intact when a fetch fails;
            // a failed rename throws.
            val temp = File(file.parentFile, file.name + ".tmp")
            temp.writeBytes(fetch(client, name))
            if (!temp.renameTo(file)) throw IOException("Cannot replace $name")
            files.add(file)
        }
        val index = File(context.filesDir, "zzdata/index.dat")
        index.parentFile?.mkdirs()
        val tempIndex = File(index.parentFile, "index.dat.tmp")
        // The index holds bare names, one per line; for example, db1.zdata and db2.zdata give
        // "db1.zdata\ndb2.zdata\n".
        tempIndex.writeText(files.joinToString("\n") { it.name } + "\n")
        tempIndex.renameTo(index)

        val date = SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault()).format(Date())
        // dbUpdateDate is the text shown on the Status tab; dbUpdateTime, in milliseconds, is what
        // isOutdated compares.
        context.getSharedPreferences("Settings", 0).edit()
            .putString("dbUpdateDate", date)
            .putLong("dbUpdateTime", System.currentTimeMillis())
            .apply()
        FirebaseCrashlytics.getInstance().log("DB updated: ${files.size} files")
        return files
    }

    private fun fetch(client: OkHttpClient, path: String): ByteArray {
        val request = Request.Builder().url(BASE_URL + path).build()
        // use closes the response in every case; a code other than 200 or a missing body throws
        // IOException.
        client.newCall(request).execute().use { response ->
            if (response.code != 200) throw IOException("HTTP ${response.code} for $path")
            return response.body?.bytes() ?: throw IOException("No body for $path")
        }
    }

    private fun showInfo(files: List<File>, mode: Int) {
        val info = context.getString(R.string.sDbInfo, files.size)
        // Integer division: 3,500,000 bytes in total shows as 3417 KB.
        val size = context.getString(R.string.sDbSize, files.sumOf { it.length() } / 1024)
        activity?.runOnUiThread(SyncInfoUpdater(this, info, size, mode, context.getSharedPreferences("Settings", 0)))
    }

    companion object {
        /** Where the database files are served. */
        const val BASE_URL = "https://api3.appservice.example/db/"
        private val NAME = Regex("(zzdata|dddata)/db[0-9a-z]+\\.zdata")
    }
}
