/*
 * Handles the result of a billing connection attempt for a BillingManager. A zero result code
 * marks the manager connected and starts a background subscription query for the one monthly
 * product; any other code is only logged. If the client check fails or the query cannot be
 * scheduled, the manager gets a result through onSkuDetailsResponse with a null list.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.google.android.gms.internal.play_billing.o_2;

import androidx.activity.f_2;

import java.util.ArrayList;

import tasks.QueryTask;

public final class BillingSetupListener {
    public final BillingManager manager;

    public BillingSetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    public final void handleSetupResult(BillingResult billingResult) {
        if (billingResult.b == 0) {
            Log.d("Callfilter__", "Billing connection OK: " + billingResult.b);
            // connectionState is shared with the manager: it is set to 1 here and reset to 0 on
            // disconnect.
            manager.connectionState = 1;
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("callfilter_monthly");
            Log.d("Callfilter", "querySkuDetails");
            ArrayList<String> skuList = new ArrayList<>(arrayList);
            Log.d("Callfilter", "querySkuDetailsAsync");
            b_2 billingClient = manager.billingClient;
            // If this client check fails, no query is built and a fixed result goes to the manager
            // instead.
            if (!billingClient.a()) {
                manager.onSkuDetailsResponse(m_2.k, null);
            } else if (TextUtils.isEmpty("subs")) {
                o_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                manager.onSkuDetailsResponse(m_2.e, null);
            } else {
                ArrayList<n_2> skuItems = new ArrayList<>();
                for (String sku : skuList) {
                    // A blank SKU aborts the whole query with an exception before anything is
                    // scheduled.
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuItems.add(new n_2(sku));
                }
                // Runs the query in the background with a 30 s timeout; a null result means it could not be scheduled
                if (billingClient.f(new QueryTask(billingClient, "subs", skuItems, manager), 30000L,
                        new f_2(16, manager), billingClient.b()) == null) {
                    // The result from billingClient.d() is passed on without any details.
                    manager.onSkuDetailsResponse(billingClient.d(), null);
                }
            }
            return;
        }
        // Non-zero codes leave connectionState as it was, so the manager is not marked connected.
        Log.d("Callfilter__", "Billing connection NOT OK: " + billingResult.b);
    }

    /** The billing service went away: the next use connects again. */
    public final void onBillingServiceDisconnected() {
        manager.connectionState = 0;
    }
}
