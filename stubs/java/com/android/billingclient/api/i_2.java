package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class i_2 implements Callable<Bundle> {
    public i_2(b_2 client, int apiVersion, String productId, String skuType, e_2 params, Bundle extras) {
    }

    /** The buy intent: no billing service answers here. */
    @Override
    public Bundle call() {
        return b_2.unavailable();
    }
}
