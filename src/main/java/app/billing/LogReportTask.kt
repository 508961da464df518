/*
 * Forwards to SubscriptionHelper.verifyPurchase, reordering arguments to (ty, id, msg).
 */
package app.billing

import app.subscription.SubscriptionHelper

object LogReportTask {
    suspend fun run(me: SubscriptionHelper, id: String, msg: String, ty: Int) {
        me.verifyPurchase(ty, id, msg)
    }
}
