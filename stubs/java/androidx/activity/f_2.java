package androidx.activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.m_2;

/*
 * Stand-in for Google Play Billing's timeout callbacks (R8 merged them into one Runnable in this
 * package): when a billing request times out, its listener gets SERVICE_TIMEOUT. Kind 26 is
 * Crashlytics' background worker (also merged here), which marks its thread as the worker's.
 */
public final class f_2 implements Runnable {
    private final int kind;
    private final Object listener;

    /** Kind 13: acknowledge; 14: owned purchases; 16: subscription details. */
    public f_2(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                ((ThreadLocal) ((app.runtime.ResourceHolder) listener).mNavigationGuard).set(Boolean.TRUE);
                return;
            case 13:
                ((AcknowledgePurchaseResponseListener) listener).onAcknowledgePurchaseResponse(m_2.l);
                return;
            case 14:
                ((PurchasesResponseListener) listener).onQueryPurchasesResponse(m_2.l,
                        com.google.android.gms.internal.play_billing.b_2.q);
                return;
            default:
                ((g_2) listener).onSkuDetailsResponse(m_2.l, null);
        }
    }
}
