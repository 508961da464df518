package com.android.billingclient.api;

import java.util.ArrayList;

import com.google.android.gms.internal.play_billing.zzu;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class e_2 {
    public boolean a;
    public String b;
    public String c;
    public d0.d_2 d;
    public zzu e;
    public ArrayList f;
    public boolean g;
}
