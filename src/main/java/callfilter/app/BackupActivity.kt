/*
 * Backs up and restores settings and databases. The two buttons go to BackupClickListener with
 * modes 0 and 1, and savePreferences and copyDatabase write a preferences file or a database to a
 * given place. A picked zip comes back in onActivityResult under request code 766. restore then
 * walks its entries: it rewrites each known preferences file from a serialized map, copies bwDB
 * and RecentCalls over their database files, and counts what it restored.
 */
package callfilter.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.BackupClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.zip.ZipInputStream

/** Backs up the settings and the two databases into one zip to share, and restores such a zip. */
class BackupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup)
        findViewById<Button>(R.id.backupButton).setOnClickListener(BackupClickListener(this, 0))
        findViewById<Button>(R.id.restoreButton).setOnClickListener(BackupClickListener(this, 1))
    }

    fun showStatus(text: String) {
        findViewById<TextView>(R.id.backupStatus).text = text
    }

    /** Writes every value of the preferences file [name] to [dest]. */
    fun savePreferences(dest: File, name: String) {
        // Copying into a HashMap gives ObjectOutputStream a Serializable map; restore reads it
        // back the same way.
        ObjectOutputStream(dest.outputStream()).use { it.writeObject(HashMap(getSharedPreferences(name, MODE_PRIVATE).all)) }
    }

    /** Copies the database [name] into the folder [destDir] (ending in "/"). */
    fun copyDatabase(name: String, destDir: String) {
        // destDir must end in a separator; for example, "/x/" plus "bwDB" gives /x/bwDB. An
        // existing copy is overwritten.
        getDatabasePath(name).copyTo(File(destDir + name), true)
    }

    fun backupExists(path: String): Boolean = File(path).exists()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled pick and a result without a uri are all ignored.
        if (requestCode != 766 || resultCode != RESULT_OK || uri == null) return
        try {
            // A provider that yields no stream counts as 0 restored, which shows the failure text.
            val restored = contentResolver.openInputStream(uri)?.use { restore(ZipInputStream(it)) } ?: 0
            showStatus(getString(if (restored > 0) R.string.messageBackupRestored else R.string.messageRestoreFailed))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            showStatus(getString(R.string.messageRestoreFailed))
        }
    }

    /** The inverse of the backup: each entry back to its preferences file or database; the count restored. */
    private fun restore(zip: ZipInputStream): Int {
        var count = 0
        while (true) {
            val entry = zip.nextEntry ?: break
            // Entries are matched by exact name; any other entry is skipped without being read.
            val prefs = PREFS[entry.name]
            if (prefs != null) {
                // ObjectInputStream reads from the current entry only, because ZipInputStream
                // reports the end of each entry's data.
                @Suppress("UNCHECKED_CAST")
                val values = ObjectInputStream(zip).readObject() as Map<String, Any?>
                writePreferences(prefs, values)
                count++
            } else if (entry.name == "bwDB" || entry.name == "RecentCalls") {
                val target = getDatabasePath(entry.name)
                target.parentFile?.mkdirs()
                // SQLite would apply a leftover rollback journal to the restored file on its next
                // open, so the journal is removed first.
                File(target.path + "-journal").delete()
                target.outputStream().use { zip.copyTo(it) }
                count++
            }
        }
        return count
    }

    private fun writePreferences(name: String, values: Map<String, Any?>) {
        // clear() first drops keys that are absent from the backup; values of other types, such as
        // null, are skipped.
        val editor = getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear()
        for ((key, value) in values) {
            @Suppress("UNCHECKED_CAST")
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
            }
        }
        // commit writes synchronously, so the values are stored before the status text appears.
        editor.commit()
    }

    companion object {
        /** The backup's entry names of the preferences files. */
        private val PREFS = mapOf("Settings.zbf" to "Settings", "Aa.zbf" to "agreement", "Ma.zbf" to "Main", "Se.zbf" to "Security")

        @JvmStatic
        fun deleteRecursive(file: File) {
            file.deleteRecursively()
        }
    }
}
