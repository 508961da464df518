package database

/** What [BwDbHelper.lookup] found: [code] 0 none, 1 black list, 2 white list; [label] the entry's name. */
class BwMatch(@JvmField val code: Int, @JvmField val label: String)
