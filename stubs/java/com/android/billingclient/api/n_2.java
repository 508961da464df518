package com.android.billingclient.api;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class n_2 {
    public final String sku;

    public n_2(String sku) {
        this.sku = sku;
    }
}
