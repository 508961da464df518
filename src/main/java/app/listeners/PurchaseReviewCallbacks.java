/*
 * Serves as one object for several callback interfaces, each reading the two Object fields as
 * different types. It covers a messaging-service task completion, billing purchase updates,
 * completion of an in-app review request, event-store blocks that delete events or record drops,
 * task continuations, and a provider handler that forwards to two handlers. Only execute and then
 * switch on kind. The other callbacks rely on the creator passing the matching target and value
 * types, or their casts throw ClassCastException.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import actions.IndexedAction;
import app.billing.BillingManager;
import core.VersionChecks;
import deferred.ProviderHandler;
import deferred.ValueProvider;
import executor.HandlerExecutor;
import handlers.IndexedHandler;
import playtasks.CompleteListener;
import playtasks.FailureListenerEntry;
import playtasks.MainExecutors;
import store.EventStore;
import app.subscription.SubscriptionHelper;
import sync.GuardedBlock;
import tasks.CompletionCallback;
import tasks.ListenerQueue;
import tasks.PendingTask;
import tasks.ResultContinuation;
import upload.DropRecord;
import upload.EventUploader;
import kotlin.jvm.internal.Intrinsics;
import util.IntentDispatcher;
import util.RequestTracker;

import callfilter.app.HelpUsActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class PurchaseReviewCallbacks implements PurchasesUpdatedListener, CompleteListener, GuardedBlock, ProviderHandler, ResultContinuation, CompletionCallback {
    /**
     * Only execute (2 or other) and then (6 or other) switch on this; the other callbacks ignore
     * it.
     */
    public final int kind;
    public final Object target;
    /**
     * The second argument: an Intent, a Context, a HelpUsActivity, an Iterable of ids, a Map from
     * backend name to count, or a String key, depending on the callback.
     */
    public final Object value;

    public PurchaseReviewCallbacks(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // tasks.CompletionCallback
    public final void onComplete(PendingTask task) {
        // Ignores the finished task itself; only the stored service and Intent are used.
        EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.target;
        Intent intent = (Intent) this.value;
        int i = EnhancedIntentService.r;
        enhancedIntentService.a(intent);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // The billing library's entry point; it delegates to handlePurchases so the same logic can
        // also be called directly.
        handlePurchases(billingResult, purchases);
    }

    public final void handlePurchases(BillingResult billingResult, List purchases) {
        BillingManager billingManager = (BillingManager) this.target;
        Context context = (Context) this.value;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Logs the raw result and list before any branching, so a null list still shows up in the
        // log.
        Log.d("AppLog__", "PurchasesUpdatedListener (context): " + billingResult + ", " + purchases);
        int i = billingResult.b;
        // Branches on the result code. With 0 and a list, each purchase is handled and recorded.
        // With 7 and a list, each purchase is handled and the state refreshed. Every other case,
        // including a null list, only refreshes.
        if (i == 0 && purchases != null) {
            Iterator it = purchases.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                billingManager.handlePurchase(purchase);
                String token = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(token, "purchase.purchaseToken");
                String orderId = purchase.c.optString("orderId");
                Intrinsics.checkNotNullExpressionValue(orderId, "purchase.orderId");
                // Records each purchase's token and orderId as subscribed; with three purchases,
                // handlePurchase and markSubscribed each run three times.
                new SubscriptionHelper(context, 0).markSubscribed(token, orderId);
            }
        } else if (i == 7 && purchases != null) {
            Iterator it2 = purchases.iterator();
            while (it2.hasNext()) {
                Purchase purchase2 = (Purchase) it2.next();
                Intrinsics.checkNotNullExpressionValue(purchase2, "purchase");
                billingManager.handlePurchase(purchase2);
                String purchaseToken = purchase2.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
                String orderId2 = purchase2.c.optString("orderId");
                Intrinsics.checkNotNullExpressionValue(orderId2, "purchase.orderId");
                // refresh runs once per purchase in this branch, for example twice for two
                // purchases; an empty list with code 7 triggers no refresh at all.
                billingManager.refresh(context);
            }
        } else if (i == 1) {
            // Codes 1 and every other code end the same way, with a single refresh of the billing
            // state.
            billingManager.refresh(context);
        } else {
            billingManager.refresh(context);
        }
    }

    @Override // playtasks.CompleteListener
    public final void onComplete(androidx.emoji2.text.s_2 request) {
        com.google.android.play.core.review.b_2 manager = (com.google.android.play.core.review.b_2) this.target;
        HelpUsActivity helpUsActivity = (HelpUsActivity) this.value;
        // reads the activity's static marker; the value is unused
        int marker = HelpUsActivity.MARKER;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(helpUsActivity, "this$0");
        Intrinsics.checkNotNullParameter(request, "request");
        if (request.h()) {
            Object result = request.d();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            // Launches the review flow with the ReviewInfo from the request. A TaskCallbacks(0) is
            // queued on the main executor, whose onFailure logs the exception, and a
            // TaskCallbacks(1) is passed too, whose onComplete logs success or failure.
            androidx.emoji2.text.s_2 flow = manager.a(helpUsActivity, (ReviewInfo) result);
            TaskCallbacks taskCallbacks = new TaskCallbacks(0);
            flow.getClass();
            HandlerExecutor executor = MainExecutors.MAIN;
            ((ListenerQueue) flow.c).add(new FailureListenerEntry((Executor) executor, taskCallbacks));
            flow.l();
            flow.a(new TaskCallbacks(1));
            return;
        }
        // Otherwise it only logs the reason, and no review flow is launched.
        Log.d("AppLog", "In-app review request failed (2), reason=" + request.c());
    }

    @Override // sync.GuardedBlock
    public final Object execute() {
        switch (this.kind) {
            case 2:
                EventUploader uploader = (EventUploader) this.target;
                EventStore eventStore = (EventStore) uploader.eventStore;
                Iterable iterable = (Iterable) this.value;
                eventStore.getClass();
                // An empty iterable skips the DELETE, so no statement is compiled or run.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.joinIds(iterable)).execute();
                }
                return null;
            default:
                EventUploader uploader2 = (EventUploader) this.target;
                Map<String, Integer> backendNamesMap = (Map) this.value;
                uploader2.getClass();
                // Stores one drop record per backend with the map's count and the INVALID_PAYLOD
                // reason; for example, {a=3} stores a single record of count 3 for backend a.
                for (Map.Entry<String, Integer> entry : backendNamesMap.entrySet()) {
                    ((EventStore) uploader2.metricsStore).execute(new DropRecord(entry.getValue().intValue(), entry.getKey(), LogEventDropped.Reason.INVALID_PAYLOD));
                }
                return null;
        }
    }

    @Override // tasks.ResultContinuation
    public final Object then(PendingTask task) {
        switch (this.kind) {
            case 6:
                Context context = (Context) this.target;
                Intent intent = (Intent) this.value;
                Object lock = IntentDispatcher.LOCK;
                // Returns the incoming task unchanged unless VersionChecks.isSupported() holds and
                // the task's result is 402. In that case the intent is dispatched again through
                // IntentDispatcher, and that new continued task is returned instead.
                return (VersionChecks.isSupported() && ((Integer) task.getResult()).intValue() == 402) ? IntentDispatcher.dispatch(context, intent).continueWith(new IndexedAction(9), new IndexedHandler(6)) : task;
            default:
                RequestTracker tracker = (RequestTracker) this.target;
                String key = (String) this.value;
                // Synchronizes on the tracker before removing the finished key, so the removal
                // cannot interleave with other code that locks the tracker; the task passes
                // through unchanged.
                synchronized (tracker) {
                    tracker.pending.remove(key);
                }
                return task;
        }
    }

    /**
     * Calls target first and then value with the same provider; an exception from the first call
     * stops the second.
     */
    @Override // deferred.ProviderHandler
    public final void handle(ValueProvider provider) {
        ((ProviderHandler) this.target).handle(provider);
        ((ProviderHandler) this.value).handle(provider);
    }
}
