package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once and starts no purchase flow, unlike Play Billing's, which launches the
        // buy intent it is given.
        finish();
    }
}
