package com.google.android.gms.internal.play_billing;

import java.util.Collections;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class b_2 {
    /** The empty list. */
    public static final zzu q = new zzu(Collections.emptyList());

    private b_2() {}
}
