package app.billing

import com.google.android.play.core.assetpacks.x1_2

object AssetPackCheckTask {
    /**
     * Only forwards to x1_2.a; any checking happens there.
     */
    suspend fun run(me: x1_2) {
        x1_2.a(me)
    }
}
