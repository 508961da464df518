package com.android.billingclient.api;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public abstract class BillingClient {
    /** Response codes of the billing service. */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;

        private BillingResponseCode() {}
    }
}
