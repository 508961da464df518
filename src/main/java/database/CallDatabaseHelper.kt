package database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The call log: database and table `RecentCalls`, timestamps in epoch seconds. */
class CallDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "RecentCalls", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE RecentCalls(_id INTEGER PRIMARY KEY AUTOINCREMENT, phone TEXT, date TEXT, name TEXT, " +
            "type TEXT, type_data TEXT, timestamp INTEGER, repeat INTEGER)")
    }

    /**
     * No migrations: the schema stays at version 1.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Logs a call. [repeat] 1 is a repeat of the number's newest call within minutes: that row
     * takes the new time instead of a new row being written. A record without date or
     * timestamp gets the current ones.
     */
    fun insert(record: CallRecord, repeat: Int) {
        val now = System.currentTimeMillis() / 1000
        // A null, non-numeric, zero or negative timestamp falls back to now.
        val timestamp = record.timestamp?.toLongOrNull()?.takeIf { it > 0 } ?: now
        val date = record.date.ifEmpty {
            // The timestamp is in seconds, so it is multiplied by 1000 for Date. The pattern gives
            // day.month.year and an hour without a leading zero, in the default time zone.
            SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault()).format(Date(timestamp * 1000))
        }
        val db = writableDatabase
        if (repeat == 1) {
            val args = arrayOf(timestamp.toString(), date, record.phone)
            // Only the number's newest row changes, and its name, type and type data stay. With no
            // earlier row for the number, nothing is written at all.
            db.execSQL("UPDATE RecentCalls SET timestamp = ?, date = ? WHERE _id = " +
                "(SELECT _id FROM RecentCalls WHERE phone = ? ORDER BY timestamp DESC, _id DESC LIMIT 1)", args)
            return
        }
        db.insert("RecentCalls", null, ContentValues().apply {
            put("phone", record.phone)
            put("date", date)
            put("name", record.name)
            put("type", record.type)
            put("type_data", record.typeData)
            put("timestamp", timestamp)
            put("repeat", repeat)
        })
    }

    fun add(record: CallRecord) = insert(record, 0)

    fun addCall(record: CallRecord) = insert(record, 0)

    /** The whole log, newest first; every [mode] the screens pass shows all calls. */
    fun getRecent(mode: Int): ArrayList<CallRecord> =
        query("SELECT * FROM RecentCalls ORDER BY timestamp DESC, _id DESC", arrayOf())

    /**
     * mode is passed on and not used.
     */
    fun getCalls(mode: Int): ArrayList<CallRecord> = getRecent(mode)

    /** The calls of one number, newest first. */
    fun getHistory(phone: String): ArrayList<CallRecord> =
        query("SELECT * FROM RecentCalls WHERE phone = ? ORDER BY timestamp DESC, _id DESC", arrayOf(phone))

    /**
     * Rows are mapped by column name, so the order of the SELECT * columns does not matter.
     */
    private fun query(sql: String, args: Array<String>): ArrayList<CallRecord> {
        val list = ArrayList<CallRecord>()
        readableDatabase.rawQuery(sql, args).use {
            while (it.moveToNext()) list.add(record(it))
        }
        return list
    }

    /**
     * getColumnIndexOrThrow throws when a column is missing. Null texts get defaults: an empty
     * date and name, and "0" for type and type data.
     */
    private fun record(c: Cursor) = CallRecord(
        c.getString(c.getColumnIndexOrThrow("phone")),
        c.getString(c.getColumnIndexOrThrow("date")) ?: "",
        c.getString(c.getColumnIndexOrThrow("name")) ?: "",
        c.getString(c.getColumnIndexOrThrow("type")) ?: "0",
        c.getString(c.getColumnIndexOrThrow("type_data")) ?: "0",
        c.getLong(c.getColumnIndexOrThrow("timestamp")).toString()
    )
}
