package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class i3_2 {
    /** The context the receiver registers with. */
    public final Object n;
    /** The purchase-update receiver. */
    public final Object o;

    public i3_2(Object context, Object receiver) {
        this.n = context;
        this.o = receiver;
    }
}
