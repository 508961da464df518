package com.android.billingclient.api;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class m_2 {
    public static final BillingResult b = BillingResult.of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support acknowledging purchases.");
    /**
     * In this stub, setup in l_2, the purchase query and acknowledgement in j_2 and updates in o_2
     * all report c, whereas the library hands on whatever result its billing service returns.
     */
    public static final BillingResult c = BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult d = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to the billing service.");
    public static final BillingResult e = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
    public static final BillingResult f = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Invalid product type.");
    public static final BillingResult g = BillingResult.of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.");
    public static final BillingResult h = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
    public static final BillingResult j = BillingResult.of(BillingResponseCode.OK, "");
    public static final BillingResult k = BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    public static final BillingResult l = BillingResult.of(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingResult m = BillingResult.of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final BillingResult n = BillingResult.of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.");
    public static final BillingResult o = BillingResult.of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer tokens.");
    public static final BillingResult p = BillingResult.of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.");

    private m_2() {}
}
