package app.billing

object AssetPackCheckTask {
    /**
     * Only forwards to BackgroundChecks.updateDatabase; any checking happens there.
     */
    suspend fun run(checks: BackgroundChecks) {
        BackgroundChecks.updateDatabase(checks)
    }
}
