package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.i3_2;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class o_2 extends BroadcastReceiver {
    /** Whether it is registered. */
    public boolean b;
    /** Its broadcast manager. */
    public i3_2 c;
    private final b_2 client;

    public o_2(b_2 client) {
        this.client = client;
    }

    /** A purchase update from the Play Store: there is none here, so the client reports its result. */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores the intent, where Play Billing reads the purchases from it.
        client.c(m_2.c);
    }
}
