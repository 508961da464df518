package com.android.billingclient.api;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class BillingResult {
    /** The response code. */
    public int b;
    /** The debug message. */
    public String c = "";

    /** A new result to fill in (the builder). */
    public static BillingResult b() {
        return new BillingResult();
    }

    static BillingResult of(int code, String message) {
        BillingResult result = new BillingResult();
        result.b = code;
        result.c = message;
        return result;
    }

    /** Builds the result. */
    public BillingResult a() {
        return of(b, c);
    }

    @Override
    public String toString() {
        return "Response Code: " + b + ", Debug Message: " + c;
    }
}
