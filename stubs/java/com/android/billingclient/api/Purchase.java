package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class Purchase {
    public final String original;
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.original = json;
        this.c = new JSONObject(json);
    }

    /** The purchase token. */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public String getPurchaseToken() {
        return a();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + original;
    }
}
