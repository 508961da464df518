package com.android.billingclient.api;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class a_2 {
    /** The purchase token to acknowledge. */
    public String a;

    public a_2(int unused) {
    }
}
