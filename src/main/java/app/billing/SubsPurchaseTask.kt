/*
 * Queries subscription purchases through the BillingManager's client and reports the outcome to a
 * TaskCallbacks listener.
 */
package app.billing

import android.text.TextUtils
import android.util.Log

import androidx.activity.f_2

import app.listeners.TaskCallbacks

import com.android.billingclient.api.j_2
import com.android.billingclient.api.m_2
import com.google.android.gms.internal.play_billing.b_2
import com.google.android.gms.internal.play_billing.o_2

/**
 * Each run makes a fresh purchases listener with code 7, so results of one query are reported
 * through that listener alone.
 */
object SubsPurchaseTask {
    /**
     * If no client exists, startConnection runs first. If billingClient is still null afterwards,
     * the run ends with UninitializedPropertyAccessException.
     */
    suspend fun run(bm: BillingManager, context : android.content.Context) {
        if (bm.billingClient == null) {
            Log.d("Callfilter__","bcn!!")
            bm.startConnection(context)
        }
        val bc = bm.billingClient ?: throw UninitializedPropertyAccessException("billingClient")
        val p = TaskCallbacks(7)
        // When bc.a() is false, the listener receives m_2.k with b_2.q and no query is made.
        if (!bc.a()) {
            p.onQueryPurchasesResponse(m_2.k,b_2.q)
        } else if (TextUtils.isEmpty("subs")) {
            o_2.e("BillingClient", "Please provide a valid product type.")
            p.onQueryPurchasesResponse(m_2.f,b_2.q)
        } else if (bc.f(j_2(bc, "subs", p, 1), 30000L, f_2(14,p), bc.b()) == null) {
            p.onQueryPurchasesResponse(bc.d(),b_2.q)
        }
    }
}
