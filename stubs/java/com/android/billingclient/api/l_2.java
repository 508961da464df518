package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.billing.BillingSetupListener;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class l_2 implements ServiceConnection {
    private final b_2 client;
    private final BillingSetupListener listener;

    public l_2(b_2 client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /** No billing service binds here; were one to, the service would not answer, so setup fails. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Always leaves the client disconnected with BILLING_UNAVAILABLE; Play Billing would query
        // the service first.
        client.a = 0;
        listener.handleSetupResult(m_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        listener.onBillingServiceDisconnected();
    }
}
