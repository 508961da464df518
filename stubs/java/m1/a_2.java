package m1;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class a_2 {
    private a_2() {}

    /** Logs a failed billing operation. */
    public static void b(int reason, int operation, BillingResult result) {
        Log.w("BillingClient", "Billing failure " + reason + " in operation " + operation + ": " + result);
    }
}
