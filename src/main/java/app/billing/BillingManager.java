/*
 * Keeps one billing connection and uses it to read the monthly subscription's details, acknowledge
 * purchases and open the purchase screen. startConnection builds a fresh client, registers the
 * purchase-update receiver, starts binding to the Play Store billing service, reports every setup
 * outcome to a BillingSetupListener, and then calls refresh to run SubsPurchaseTask on the IO
 * dispatcher. onSkuDetailsResponse fills monthlyDetails and price from a SKU details reply.
 * handlePurchase and launchBillingFlow both read billingClient, so startConnection must run before
 * either one or they throw. All of these methods share billingClient and the acknowledge listener.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.play_billing.z1_2;
import com.google.android.gms.internal.play_billing.zzu;

import app.listeners.PurchaseReviewCallbacks;
import app.listeners.TaskCallbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Implements PurchasesResponseListener, so onQueryPurchasesResponse below is the callback for
 * purchase queries made with this object as the listener.
 */
public final class BillingManager implements PurchasesResponseListener, com.android.billingclient.api.g_2 {
    public static BillingManager instance; // instance of BillingManager
    public int connectionState;
    /**
     * Stays null until onSkuDetailsResponse() sees the monthly SKU.
     */
    public SkuDetails monthlyDetails;
    /**
     * Null until startConnection assigns it, and replaced on each later call. handlePurchase and
     * launchBillingFlow check for null and throw Kotlin's uninitialized-property exception instead
     * of working on a missing client.
     */
    public com.android.billingclient.api.b_2 billingClient;
    /**
     * Stays empty until onSkuDetailsResponse() sees the monthly SKU.
     */
    public String price;
    /**
     * Built once in the constructor and shared by every handlePurchase call, so each acknowledge
     * result, early or late, reaches this same TaskCallbacks object.
     */
    public final AcknowledgePurchaseResponseListener acknowledgeResponseListener;

    /**
     * The context is only null-checked and is not kept. Setting price to "" means readers get an
     * empty string, not null, until a matching SKU arrives.
     */
    public BillingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        price = "";
        acknowledgeResponseListener = new TaskCallbacks(3);
    }

    /**
     * Each call makes a new IO-dispatcher scope, so the coroutine is not tied to any lifecycle and
     * the method returns before SubsPurchaseTask runs. Calling it twice starts two independent
     * tasks on the same manager.
     */
    public final void refresh(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubsPurchaseTask.INSTANCE.run(this, context, continuation));
    }

    /**
     * Creates a new client on every call and replaces billingClient; an earlier client is not closed
     * here. refresh runs at the end whatever the connection outcome. Because binding
     * completes later, the task can start before the service is connected.
     */
    public final void startConnection(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The purchases listener gets this manager and the context, so purchase updates from the
        // new client can reach back into the manager.
        PurchaseReviewCallbacks purchasesListener = new PurchaseReviewCallbacks(this, 1, context);
        com.android.billingclient.api.b_2 client = new com.android.billingclient.api.b_2(context, purchasesListener, true);
        billingClient = client;
        // Each branch below passes a result to this listener. On the bind path the listener goes
        // into the connection object instead, so its result comes later, from outside this method.
        BillingSetupListener stateListener = new BillingSetupListener(this);
        if (client.a()) {
            com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                    "Service connection is valid. No need to re-initialize.");
            stateListener.handleSetupResult(com.android.billingclient.api.m_2.j);
        } else if (client.a == 1) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                    "Client is already in the process of connecting to billing service.");
            stateListener.handleSetupResult(com.android.billingclient.api.m_2.d);
        } else if (client.a == 3) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            stateListener.handleSetupResult(com.android.billingclient.api.m_2.k);
        } else {
            // Marks the client as connecting before any binding work. Every failure path below
            // writes 0 back, so the client never stays at 1 after a failed setup.
            client.a = 1;
            i3_2 broadcastManager = client.d;
            broadcastManager.getClass();
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            com.android.billingclient.api.o_2 receiver = (com.android.billingclient.api.o_2) broadcastManager.o;
            Context receiverContext = (Context) broadcastManager.n;
            // The flag on the receiver holder makes registration happen once per holder. A
            // repeated pass through this branch with the same holder does not register the
            // receiver twice for the two purchase broadcast actions.
            if (!receiver.b) {
                receiverContext.registerReceiver((com.android.billingclient.api.o_2) receiver.c.o, filter);
                receiver.b = true;
            }
            com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Starting in-app billing setup.");
            // The connection object is created and stored on the client before bindService,
            // because the bind call needs it and it carries stateListener for the later result.
            client.g = new com.android.billingclient.api.l_2(client, stateListener);
            // Binds to the Play Store billing service
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Asks the package manager for services that answer the bind action inside the Play
            // Store package. Only the first match is used. A null or empty list goes to the final
            // else branch, which reports the unavailable result.
            List<ResolveInfo> list = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (list != null && !list.isEmpty()) {
                ServiceInfo serviceInfo = list.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    // The match is accepted only if its package is exactly com.android.vending and
                    // its class name is not null. Otherwise the code logs that there is no valid
                    // Play Store and reports the unavailable result, the same as a missing
                    // service.
                    if ("com.android.vending".equals(packageName) && name != null) {
                        ComponentName componentName = new ComponentName(packageName, name);
                        // Copies the implicit intent and pins it to the resolved component, so the
                        // bind targets exactly that service and carries the library version extra.
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE. A true return only means binding
                        // started, and the setup result arrives later through client.g. A false
                        // return is handled right here as a blocked connection.
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                                    "Service was bonded successfully.");
                        } else {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                    "Connection to Billing service is blocked.");
                            // Same recovery as the other failure paths: state back to 0 and the
                            // unavailable result m_2.c passed to stateListener.
                            client.a = 0;
                            com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                                    "Billing service unavailable on device.");
                            stateListener.handleSetupResult(com.android.billingclient.api.m_2.c);
                        }
                    } else {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                "The device doesn't have valid Play Store.");
                        client.a = 0;
                        com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                                "Billing service unavailable on device.");
                        stateListener.handleSetupResult(com.android.billingclient.api.m_2.c);
                    }
                } else {
                    client.a = 0;
                    com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                            "Billing service unavailable on device.");
                    stateListener.handleSetupResult(com.android.billingclient.api.m_2.c);
                }
            } else {
                client.a = 0;
                com.google.android.gms.internal.play_billing.o_2.d("BillingClient",
                        "Billing service unavailable on device.");
                stateListener.handleSetupResult(com.android.billingclient.api.m_2.c);
            }
        }
        refresh(context);
    }

    /**
     * Acknowledges one purchase through billingClient. Early failures are reported through
     * TaskCallbacks.logAcknowledgeResult. Once the request is queued, the listener is
     * handed to the task and the timeout runnable and is not called here.
     */
    public final void handlePurchase(Purchase purchase) {
        // The token is read first, so a purchase without a token throws IllegalArgumentException
        // even before billingClient is checked.
        String token = purchase.a();

        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        // The request parameters carry only the purchase token. The TextUtils.isEmpty check below
        // still rejects an empty, non-null token such as "".
        com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2(0);
        params.a = token;
        com.android.billingclient.api.b_2 billingClient = this.billingClient;

        // If startConnection has not run, this throws Kotlin's uninitialized-property exception.
        // The throw null after it is never reached, because that helper always throws.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        boolean ready = billingClient.a();
        AcknowledgePurchaseResponseListener listener = this.acknowledgeResponseListener;
        // The checks run in order: ready, then a non-empty token, then client flag k, then
        // queueing. The first failing check logs its result through
        // TaskCallbacks.logAcknowledgeResult, and no request is sent.
        if (!ready) {
            BillingResult result = com.android.billingclient.api.m_2.k;
            listener.getClass();
            TaskCallbacks.logAcknowledgeResult(result);
        } else if (TextUtils.isEmpty(params.a)) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                    "Please provide a valid purchase token.");
            BillingResult result = com.android.billingclient.api.m_2.h;
            listener.getClass();
            TaskCallbacks.logAcknowledgeResult(result);
        } else if (!billingClient.k) {
            BillingResult result = com.android.billingclient.api.m_2.b;
            listener.getClass();
            TaskCallbacks.logAcknowledgeResult(result);
        } else if (billingClient.f(new com.android.billingclient.api.j_2(billingClient, params, listener, 2), 30000L,
                new androidx.activity.f_2(13, listener), billingClient.b()) == null) {
            BillingResult result = billingClient.d();
            listener.getClass();
            TaskCallbacks.logAcknowledgeResult(result);
        }
    }

    /**
     * The billingResult is logged but its code is not checked, so any non-null list is scanned
     * whatever the response. A null list leaves monthlyDetails and price unchanged.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");

        Log.d("Callfilter", "onSkuDetailsResponse called!");
        Log.d("Callfilter", "PurchasesUpdatedListener: " + billingResult + ", " + list);

        if (list != null) {
            for (SkuDetails sd : (List<SkuDetails>) list) {
                // Each entry whose productId is callfilter_monthly overwrites both fields, so if
                // the list has that SKU more than once, the last one wins.
                if (Intrinsics.areEqual(sd.b.optString("productId"), "callfilter_monthly")) {
                    monthlyDetails = sd;
                    JSONObject json = sd.b;
                    // Prefers original_price over price. For example, JSON with price "$1.99" and
                    // original_price "$2.99" gives "$2.99", and JSON without original_price gives
                    // "$1.99". optString returns "" for a missing key, so price is never null.
                    price = json.has("original_price") ? json.optString("original_price") : json.optString("price");
                    Log.d("Callfilter", "DDDD:" + price);
                }
            }
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        Intrinsics.checkNotNullParameter(purchases, "p1");
        Log.d("Callfilter", "!! !! onQueryPurchasesResponse: " + purchases);
    }

    /**
     * Launches the purchase screen for one SKU through billingClient and returns the response code of
     * the launch attempt. startConnection must have run first; otherwise the missing client raises
     * an exception.
     */
    public final int launchBillingFlow(SkuDetails skuDetails, Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The list always holds exactly the one argument, so hasSkus is true. A null skuDetails
        // still ends up in the list and is rejected by the contains(null) check.
        ArrayList skuList = new ArrayList<>();
        skuList.add(skuDetails);
        boolean hasSkus = !skuList.isEmpty();
        // check if the list is empty i.e. if it is true then throws a validation error
        if (!hasSkus) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (!hasSkus) {
            throw null;
        }
        // Checks whether the list contains a null value
        if (skuList.contains(null)) {
            throw new IllegalArgumentException("SKU cannot be null.");
        }
        // Rules for more than one SKU: all must share the first SKU's type and package name,
        // unless either SKU being compared has type play_pass_subs.
        if (skuList.size() > 1) {
            SkuDetails firstSku = (SkuDetails) skuList.get(0);
            String firstType = firstSku.a();
            int size = skuList.size();
            for (int i = 0; i < size; i++) {
                SkuDetails currentSku = (SkuDetails) skuList.get(i);
                if (!firstType.equals("play_pass_subs") && !currentSku.a().equals("play_pass_subs")
                        && !firstType.equals(currentSku.a())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            // Checks the packageName for the skuDetailsParamsList
            String firstPackage = firstSku.b.optString("packageName");
            int packageCount = skuList.size();
            for (int i = 0; i < packageCount; i++) {
                SkuDetails currentSku = (SkuDetails) skuList.get(i);
                if (!firstType.equals("play_pass_subs") && !currentSku.a().equals("play_pass_subs")
                        && !firstPackage.equals(currentSku.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        com.android.billingclient.api.e_2 flowParams = new com.android.billingclient.api.e_2();
        // True whenever the first SKU's JSON has a non-empty packageName. This one flag is enough
        // to make the extra-params check below require client flag j.
        flowParams.a = hasSkus && !((SkuDetails) skuList.get(0)).b.optString("packageName").isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalId = !TextUtils.isEmpty(null);
        if (hasOldSku != 0 && hasExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The update parameters stay empty: no old token, proration 0 and no external transaction
        // id. So the prorationMode, oldSkuPurchaseToken and originalExternalTransactionId bundle
        // keys are skipped later.
        d0.d_2 updateParams = new d0.d_2();
        updateParams.n = null;
        updateParams.m = 0;
        updateParams.o = null;
        flowParams.d = updateParams;
        // The flow gets its own copy of the SKU list, and selectedSkus below is copied again from
        // that copy.
        flowParams.f = new ArrayList<>(skuList);
        flowParams.g = false;
        z1_2 initialIterator = zzu.n;
        flowParams.e = com.google.android.gms.internal.play_billing.b_2.q;
        com.android.billingclient.api.b_2 billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        BillingResult result;
        // Every failure path inside this labelled block sets result, passes it to m1.a_2.b with
        // its own first number and to billingClient.c, then breaks out. Only a started purchase
        // activity falls through to the success result m_2.j.
        launch: {
            // When a() returns false, nothing is sent and the method returns m_2.k's code.
            if (!billingClient.a()) {
                result = com.android.billingclient.api.m_2.k;
                m1.a_2.b(2, 2, result);
                billingClient.c(result);
            } else {
                ArrayList selectedSkus = new ArrayList<>();
                selectedSkus.addAll(flowParams.f);
                zzu productDetails = flowParams.e;
                Iterator skuIterator = selectedSkus.iterator();
                // The first SKU supplies the product id and type for the whole request. Any
                // further SKUs are sent only as additionalSkus.
                SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                Iterator productIterator = productDetails.iterator();
                androidx.activity.e_2.t(productIterator.hasNext() ? productIterator.next() : null);
                firstSku.getClass();
                JSONObject firstJson = firstSku.b;
                String productId = firstJson.optString("productId");
                String skuType = firstSku.a();
                // A subs-type SKU needs client flag h; without it the result is m_2.m.
                if (skuType.equals("subs") && !billingClient.h) {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                            "Current client doesn't support subscriptions.");
                    result = com.android.billingclient.api.m_2.m;
                    m1.a_2.b(9, 2, result);
                    billingClient.c(result);
                } else {
                    d0.d_2 subscriptionParams;
                    // The extra-params rule: if any of account id, profile id, external
                    // transaction id, proration mode, flowParams.a or the personalized flag is
                    // set, client flag j must be true. For example, a SKU with packageName "x"
                    // sets flowParams.a, so a client with j false returns m_2.g.
                    if ((flowParams.b != null || flowParams.c != null
                            || (String) (subscriptionParams = flowParams.d).o != null || subscriptionParams.m != 0
                            || flowParams.a || flowParams.g) && !billingClient.j) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                "Current client doesn't support extra params for buy intent.");
                        result = com.android.billingclient.api.m_2.g;
                        m1.a_2.b(18, 2, result);
                        billingClient.c(result);
                    } else if (selectedSkus.size() > 1 && !billingClient.o) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                "Current client doesn't support multi-item purchases.");
                        result = com.android.billingclient.api.m_2.n;
                        m1.a_2.b(19, 2, result);
                        billingClient.c(result);
                    } else if (!productDetails.isEmpty() && !billingClient.p) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                "Current client doesn't support purchases with ProductDetails.");
                        result = com.android.billingclient.api.m_2.p;
                        m1.a_2.b(20, 2, result);
                        billingClient.c(result);
                    } else {
                        boolean supportsExtraParams = billingClient.j;
                        Handler clientHandler = billingClient.c;
                        Future future;
                        // With flag j the request is built from a full bundle and sent through
                        // i_2. Without it, only product id and type go through j_2. Both paths
                        // share the 5000 ms limit and the response handling below.
                        if (supportsExtraParams) {
                            boolean pendingSupported = billingClient.k;
                            boolean subsPendingSupported = billingClient.q;
                            boolean pendingEnabled = billingClient.r;
                            String launchSkuType = skuType;
                            boolean subsPendingEnabled = billingClient.s;
                            boolean alternativeBilling = billingClient.t;
                            Handler launchHandler = clientHandler;
                            Bundle bundle = new Bundle();
                            String launchProductId = productId;
                            bundle.putString("playBillingLibraryVersion", billingClient.b);
                            int prorationMode = flowParams.d.m;
                            // Optional keys are written only when they have values. With the
                            // parameters built above, proration is 0, account and profile ids are
                            // null, and the personalized flag is false, so none of these four keys
                            // is added.
                            if (prorationMode != 0) {
                                bundle.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                bundle.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                bundle.putString("obfuscatedProfileId", flowParams.c);
                            }
                            if (flowParams.g) {
                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty((String) flowParams.d.n)) {
                                bundle.putString("oldSkuPurchaseToken", (String) flowParams.d.n);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty((String) flowParams.d.o)) {
                                bundle.putString("originalExternalTransactionId", (String) flowParams.d.o);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            // Pending purchases are enabled in the request only when the client
                            // both supports them and has them enabled. Subscriptions use their own
                            // pair of flags.
                            if (pendingSupported && pendingEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (subsPendingSupported && subsPendingEnabled) {
                                bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                            }
                            if (alternativeBilling) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            com.android.billingclient.api.e_2 launchParams;
                            com.android.billingclient.api.b_2 clientRef;
                            List productList;
                            JSONObject firstJsonRef;
                            int hasPackageName;
                            // SKU path. The else branch covers the case of no SKUs, where the
                            // request is built from productList instead.
                            if (!selectedSkus.isEmpty()) {
                                ArrayList<String> skuTokens = new ArrayList<>();
                                ArrayList<String> offerTokens = new ArrayList<>();
                                launchParams = flowParams;
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> docIds = new ArrayList<>();
                                boolean hasOfferTokens = false;
                                boolean hasOfferIds = false;
                                int hasOfferTypes = 0;
                                boolean hasDocIds = false;
                                // Offer tokens, offer ids, offer types and doc ids each get one
                                // entry per SKU, empty or not, so their indices line up with the
                                // SKUs. skuTokens gets only non-empty tokens, so its indices can
                                // be shorter than the SKU list.
                                for (Object entry : selectedSkus) {
                                    JSONObject savedJson = firstJson;
                                    SkuDetails item = (SkuDetails) entry;
                                    com.android.billingclient.api.b_2 savedClient = billingClient;
                                    JSONObject itemJson = item.b;
                                    zzu savedProducts = productDetails;
                                    boolean noToken = itemJson.optString("skuDetailsToken").isEmpty();
                                    JSONObject json = item.b;
                                    if (!noToken) {
                                        skuTokens.add(json.optString("skuDetailsToken"));
                                    }
                                    // Reads offerIdToken first and falls back to offer_id_token
                                    // when the first key is missing or empty.
                                    String offerToken = json.optString("offerIdToken");
                                    if (offerToken.isEmpty()) {
                                        offerToken = json.optString("offer_id_token");
                                    }
                                    String offerId = json.optString("offer_id");
                                    int offerType = json.optInt("offer_type");
                                    String docId = json.optString("serializedDocid");
                                    offerTokens.add(offerToken);
                                    // The has-flags track whether any SKU has a real value. Each
                                    // list is put in the bundle only if its flag is set, so a
                                    // request where every offer id is empty sends no
                                    // SKU_OFFER_ID_LIST.
                                    hasOfferTokens |= !TextUtils.isEmpty(offerToken);
                                    offerIds.add(offerId);
                                    hasOfferIds |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferTypes |= offerType != 0 ? 1 : 0;
                                    hasDocIds |= !TextUtils.isEmpty(docId);
                                    docIds.add(docId);
                                    billingClient = savedClient;
                                    firstJson = savedJson;
                                    productDetails = savedProducts;
                                }
                                clientRef = billingClient;
                                productList = productDetails;
                                firstJsonRef = firstJson;
                                if (!skuTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                }
                                if (hasOfferTokens) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                }
                                if (hasOfferIds) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferTypes != 0) {
                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasDocIds) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                }
                                int size = selectedSkus.size();
                                hasPackageName = 1;
                                // The first SKU goes as the main product, and the rest go in order
                                // as parallel id and type lists. For example, three SKUs send one
                                // productId plus two additionalSkus and two additionalSkuTypes.
                                if (size > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(selectedSkus.size() - 1);
                                    ArrayList<String> additionalTypes = new ArrayList<>(selectedSkus.size() - 1);
                                    for (int index = 1; index < selectedSkus.size(); index++) {
                                        additionalSkus.add(((SkuDetails) selectedSkus.get(index)).b.optString("productId"));
                                        additionalTypes.add(((SkuDetails) selectedSkus.get(index)).a());
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                }
                            } else {
                                clientRef = billingClient;
                                launchParams = flowParams;
                                productList = productDetails;
                                firstJsonRef = firstJson;
                                hasPackageName = 1;
                                // The capacities use productList.size() - 1, which works out to -1
                                // for an empty list and would make ArrayList throw
                                // IllegalArgumentException.
                                ArrayList<String> additionalIds = new ArrayList<>(productList.size() - 1);
                                ArrayList<String> additionalTypes = new ArrayList<>(productList.size() - 1);
                                ArrayList<String> skuTokenList = new ArrayList<>();
                                ArrayList<String> offerTokenList = new ArrayList<>();
                                ArrayList<String> docIdList = new ArrayList<>();
                                if (productList.size() > 0) {
                                    androidx.activity.e_2.t(productList.get(0));
                                    throw null;
                                }
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokenList);
                                if (!skuTokenList.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuTokenList);
                                }
                                if (!docIdList.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIdList);
                                }
                                if (!additionalIds.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalIds);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                }
                            }
                            // If any offer token list went into the bundle, the client must have
                            // flag m, or the flow stops with m_2.o.
                            boolean containsKey = bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST");
                            billingClient = clientRef;
                            JSONObject packageJson;
                            if (containsKey) {
                                if (!billingClient.m) {
                                    result = com.android.billingclient.api.m_2.o;
                                    m1.a_2.b(21, 2, result);
                                    billingClient.c(result);
                                    break launch;
                                }
                                packageJson = firstJsonRef;
                            } else {
                                packageJson = firstJsonRef;
                            }
                            // skuPackageName is sent only when the first SKU has a packageName.
                            // Otherwise hasPackageName drops to 0, which removes version 15 as a
                            // choice below.
                            if (!TextUtils.isEmpty(packageJson.optString("packageName"))) {
                                bundle.putString("skuPackageName", packageJson.optString("packageName"));
                            } else {
                                hasPackageName = 0;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            // If the launching activity was started with a PROXY_PACKAGE extra,
                            // that package name and its installed versionName go in the request. A
                            // package that is not installed is sent as "package not found".
                            Intent intent = activity.getIntent();
                            if (intent == null) {
                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                        "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);
                                try {
                                    bundle.putString("proxyPackageVersion",
                                            billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException ex) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Picks the request version in priority order. For example, p false, n
                            // true and a packageName present give 15. The same client without a
                            // packageName but with k true gives 9. With none of these, it falls
                            // back to 6.
                            int apiVersion = billingClient.p && !productList.isEmpty() ? 17
                                    : billingClient.n && hasPackageName != 0 ? 15 : billingClient.k ? 9 : 6;
                            // No timeout runnable is given here, unlike handlePurchase, so a
                            // timeout only shows up through the wait on future below.
                            future = billingClient.f(new com.android.billingclient.api.i_2(billingClient, apiVersion,
                                    launchProductId, launchSkuType, launchParams, bundle), 5000L, null, launchHandler);
                        } else {
                            future = billingClient.f(new com.android.billingclient.api.j_2(billingClient, productId,
                                    skuType, 0), 5000L, null, clientHandler);
                        }
                        try {
                            // Blocks the calling thread for up to 5000 ms while waiting for the
                            // buy-intent response.
                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = com.google.android.gms.internal.play_billing.o_2.a("BillingClient", response);
                            String debugMessage = com.google.android.gms.internal.play_billing.o_2.c("BillingClient", response);
                            // A non-zero response code from the reply is wrapped with its debug
                            // message into a new result, which becomes the return value. Only code
                            // 0 goes on to start the purchase screen.
                            if (responseCode != 0) {
                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                        "Unable to buy item, Error response code: " + responseCode);
                                BillingResult builder = BillingResult.b();
                                builder.b = responseCode;
                                builder.c = debugMessage;
                                result = builder.a();
                                m1.a_2.b(3, 2, result);
                                billingClient.c(result);
                                break launch;
                            }
                            // The reply's BUY_INTENT pending intent is passed to
                            // ProxyBillingActivity, which is started from the given activity. The
                            // purchase outcome is not part of this method's result.
                            Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                            proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                            activity.startActivity(proxyIntent);
                        } catch (TimeoutException | CancellationException ex) {
                            com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                    "Time out while launching billing flow. Try to reconnect", ex);
                            result = com.android.billingclient.api.m_2.l;
                            m1.a_2.b(4, 2, result);
                            billingClient.c(result);
                            break launch;
                        } catch (Exception ex) {
                            com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                    "Exception while launching billing flow. Try to reconnect", ex);
                            result = com.android.billingclient.api.m_2.k;
                            m1.a_2.b(5, 2, result);
                            billingClient.c(result);
                            break launch;
                        }
                        // Reached only after the proxy activity was started, so success here means
                        // the screen was launched, not that anything was bought.
                        result = com.android.billingclient.api.m_2.j;
                    }
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBill\u2026low(activity, flowParams)");
        int responseCode = result.b;
        Log.d("Callfilter", "startFlow: " + responseCode);
        return responseCode;
    }

}
