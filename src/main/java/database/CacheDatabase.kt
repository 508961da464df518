package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Verdicts the user gave by review, per number: table `CallsCache`, read before the offline files. */
class CacheDatabase(context: Context) : SQLiteOpenHelper(context, "CallsCache", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE CallsCache(_id INTEGER PRIMARY KEY AUTOINCREMENT, phone TEXT, type TEXT, " +
            "type_data TEXT, timestamp INTEGER)")
    }

    /**
     * No migrations: the schema stays at version 1.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Opens the table for screening and drops what is past the bound. */
    fun prepare() {
        try {
            // A failed trim is only logged, so screening goes on with the table as it is.
            trim()
        } catch (e: Exception) {
            android.util.Log.w("CacheDatabase", e)
        }
    }

    /**
     * Stores the record's verdict with the time now. Its type data keeps the three-character
     * form (class, source, category) that screening reads.
     */
    fun add(record: CallRecord) {
        writableDatabase.insert("CallsCache", null, ContentValues().apply {
            put("phone", record.phone)
            put("type", record.type)
            // take keeps at most three characters. A shorter value is stored unchanged.
            put("type_data", record.typeData.take(3))
            put("timestamp", System.currentTimeMillis() / 1000)
        })
    }

    fun addRecord(record: CallRecord) = add(record)

    /** Keeps only the newest [LIMIT] rows. */
    fun trim() {
        // Rows of the same second are ordered by _id, so the newest inserts survive at the bound.
        writableDatabase.execSQL("DELETE FROM CallsCache WHERE _id NOT IN " +
            "(SELECT _id FROM CallsCache ORDER BY timestamp DESC, _id DESC LIMIT ?)", arrayOf<Any>(LIMIT))
    }

    fun refresh() = trim()

    companion object {
        const val LIMIT = 1000
    }
}
