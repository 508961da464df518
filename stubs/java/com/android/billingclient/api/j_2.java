package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.b_2;

import java.util.concurrent.Callable;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class j_2 implements Callable<Object> {
    private final Object first;
    private final Object second;
    private final int kind;

    /** Kind 0: buy intent (product id, type); 1: owned purchases (type, listener); 2: acknowledge (params, listener). */
    public j_2(com.android.billingclient.api.b_2 client, Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** No billing service answers here: each request ends unavailable, with nothing owned. */
    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return com.android.billingclient.api.b_2.unavailable();
            case 1:
                ((PurchasesResponseListener) second).onQueryPurchasesResponse(m_2.c, b_2.q);
                return null;
            default:
                ((AcknowledgePurchaseResponseListener) second).onAcknowledgePurchaseResponse(m_2.c);
                return null;
        }
    }
}
