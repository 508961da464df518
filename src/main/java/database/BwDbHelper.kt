package database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The personal black and white lists: database and table `bwDB`. */
class BwDbHelper(context: Context) : SQLiteOpenHelper(context, "bwDB", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE bwDB(_id INTEGER PRIMARY KEY AUTOINCREMENT, phone TEXT, name TEXT, type INTEGER)")
    }

    /**
     * Nothing migrates. Raising the version above 1 without code here keeps the old table as it
     * is.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Adds the entry; false when the number is already listed. */
    fun add(entry: BwEntry, context: Context): Boolean {
        val db = writableDatabase
        // The duplicate check compares the phone text exactly, so "+123" and "123" count as
        // different numbers.
        db.rawQuery("SELECT _id FROM bwDB WHERE phone = ?", arrayOf(entry.phone)).use {
            if (it.count > 0) return false
        }
        // insert returns -1 on a failed write, so false covers that case too, not only a
        // duplicate.
        return db.insert("bwDB", null, values(entry)) != -1L
    }

    fun addEntry(entry: BwEntry, context: Context): Boolean = add(entry, context)

    /** Rewrites the rows whose phone is `whereArgs[0]` with the entry's values. */
    fun updateRow(entry: BwEntry, whereArgs: Array<String>, context: Context) {
        // The single placeholder needs whereArgs to hold exactly one element. Every row with that
        // phone is rewritten.
        writableDatabase.update("bwDB", values(entry), "phone=?", whereArgs)
    }

    /** The entries of one list, newest first. */
    fun getList(type: Int): MutableList<BwEntry> {
        val list = ArrayList<BwEntry>()
        readableDatabase.rawQuery("SELECT _id, phone, name, type FROM bwDB WHERE type = ? ORDER BY _id DESC",
            arrayOf(type.toString())).use {
            while (it.moveToNext()) {
                // Column indexes follow the SELECT: 0 _id, 1 phone, 2 name, 3 type. A null name
                // becomes empty.
                list.add(BwEntry(it.getInt(3), it.getString(1), it.getString(2) ?: "", it.getLong(0)))
            }
        }
        return list
    }

    /**
     * Finds the number in the lists: first as it is (with or without "+"), then, when [degrade] is
     * set, as an entry whose trailing `*` wildcards each stand for one of its last digits.
     */
    fun lookup(context: Context, phone: String, degrade: Boolean): BwMatch {
        val digits = phone.removePrefix("+")
        val db = readableDatabase
        val tries = if (degrade) digits.length else 0
        for (k in 0..tries) {
            // Each step replaces one more trailing digit with "*". For example, "123" tries "123",
            // "12*", "1**" and "***". Without degrade only the first try runs.
            val candidate = digits.dropLast(k) + "*".repeat(k)
            db.rawQuery("SELECT type, name FROM bwDB WHERE phone = ? OR phone = ? ORDER BY _id DESC LIMIT 1",
                arrayOf(candidate, "+$candidate")).use {
                // The exact form is checked before any wildcard form. Among rows matching the same
                // candidate, the newest row wins.
                if (it.moveToFirst()) return BwMatch(it.getInt(0), it.getString(1) ?: "")
            }
        }
        return BwMatch(0, "")
    }

    private fun values(entry: BwEntry) = ContentValues().apply {
        put("phone", entry.phone)
        put("name", entry.name)
        put("type", entry.type)
    }
}
