package app.billing

/**
 * Started by BackgroundChecks.start when the database is missing.
 */
object DatabaseCheckTask {
    /**
     * Only forwards to BackgroundChecks.updateDatabase; any checking happens there.
     */
    suspend fun run(checks: BackgroundChecks) {
        BackgroundChecks.updateDatabase(checks)
    }
}
