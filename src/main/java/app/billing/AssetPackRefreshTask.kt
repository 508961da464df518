package app.billing

import com.google.android.play.core.assetpacks.x1_2

object AssetPackRefreshTask {
    /**
     * Identical to AssetPackCheckTask; both call x1_2.a.
     */
    suspend fun run(me: x1_2) {
        x1_2.a(me)
    }
}
