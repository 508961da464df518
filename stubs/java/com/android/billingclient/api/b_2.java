package com.android.billingclient.api;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.i3_2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/* Stand-in for Google Play Billing (a Google service that cannot work here): no billing service
 * resolves on this machine, so connecting ends in BILLING_UNAVAILABLE and nothing is ever owned. */
public final class b_2 extends BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The library version. */
    public String b = "5.0.0";
    /** The main-thread handler. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** The purchase-update broadcast manager: n its context, o its receiver. */
    public final i3_2 d;
    public final Context e;
    public ServiceConnection g;
    public boolean h, j, k, m, n, o, p, q, r, s, t;
    private final PurchasesUpdatedListener listener;
    private ExecutorService executor;

    public b_2(Context context, PurchasesUpdatedListener listener, boolean enablePendingPurchases) {
        this.e = context.getApplicationContext();
        this.listener = listener;
        this.r = enablePendingPurchases;
        o_2 receiver = new o_2(this);
        this.d = new i3_2(this.e, receiver);
        receiver.c = this.d;
    }

    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingResponseCode.BILLING_UNAVAILABLE);
        bundle.putString("DEBUG_MESSAGE", "Billing service unavailable on device.");
        return bundle;
    }

    /** Whether the client is connected. */
    public boolean a() {
        return a == 2 && g != null;
    }

    public Handler b() {
        return c;
    }

    /** Reports a result, with no purchases, to the purchases-updated listener. */
    public void c(BillingResult result) {
        listener.onPurchasesUpdated(result, (List) com.google.android.gms.internal.play_billing.b_2.q);
    }

    /** The result when a request could not be queued. */
    public BillingResult d() {
        return a == 0 || a == 3 ? m_2.k : m_2.c;
    }

    /** Runs [task] in the background, [onTimeout] on [handler] when it takes longer than [timeoutMs]; null when not connected. */
    public Future f(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (!a()) {
            return null;
        }
        if (executor == null) {
            executor = Executors.newFixedThreadPool(1);
        }
        Future future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMs * 0.95));
        return future;
    }
}
