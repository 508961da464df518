package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class SkuDetails {
    public final String original;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.original = json;
        this.b = new JSONObject(json);
    }

    /** The SKU type. */
    public String a() {
        return b.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + original;
    }
}
