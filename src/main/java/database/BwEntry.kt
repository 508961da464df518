package database

/** An entry of the personal lists: [type] 1 black, 2 white; [phone] may end in `*` wildcards. */
class BwEntry(
    @JvmField var type: Int,
    @JvmField var phone: String,
    @JvmField var name: String,
    @JvmField var id: Long? = null
)
