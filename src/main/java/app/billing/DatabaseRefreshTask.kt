package app.billing

/**
 * Started by BackgroundChecks.start when the database exists but is outdated.
 */
object DatabaseRefreshTask {
    /**
     * Identical to DatabaseCheckTask; both call BackgroundChecks.updateDatabase.
     */
    suspend fun run(checks: BackgroundChecks) {
        BackgroundChecks.updateDatabase(checks)
    }
}
