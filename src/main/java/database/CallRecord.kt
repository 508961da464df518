package database

/**
 * One call as the app logs and shows it. [type] is the verdict code ("0" unknown, "1" blocked,
 * "2" blocked non-contact, "3" question, "4" allowed contact, "5" allowed, "6" ignored contact);
 * [typeData] holds class, source and category digits; [timestamp] is in epoch seconds.
 */
class CallRecord @JvmOverloads constructor(
    @JvmField var phone: String,
    @JvmField var date: String,
    @JvmField var name: String,
    @JvmField var type: String,
    @JvmField var typeData: String,
    @JvmField var timestamp: String? = null
) {
    /**
     * This is not a column of the log, so every record built or read back starts false.
     */
    @JvmField
    var isResolved = false

    /**
     * Reads typeData on each access, so it follows later changes to that field.
     */
    val flags: String
        get() = typeData

    override fun toString(): String =
        "CallRecord(phone=$phone, date=$date, name=$name, type=$type, typeData=$typeData, timestamp=$timestamp, isResolved=$isResolved)"
}
