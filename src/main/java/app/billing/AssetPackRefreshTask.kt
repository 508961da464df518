package app.billing

object AssetPackRefreshTask {
    /**
     * Identical to AssetPackCheckTask; both call BackgroundChecks.updateDatabase.
     */
    suspend fun run(checks: BackgroundChecks) {
        BackgroundChecks.updateDatabase(checks)
    }
}
