package tasks;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class QueryTask implements Callable<Object> {
    private final g_2 listener;

    public QueryTask(b_2 client, String skuType, ArrayList<n_2> skus, g_2 listener) {
        this.listener = listener;
    }

    /** No billing service answers here: no details. */
    @Override
    public Object call() {
        listener.onSkuDetailsResponse(m_2.c, null);
        return null;
    }
}
