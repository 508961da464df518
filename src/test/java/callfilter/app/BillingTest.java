/*
 * Robolectric tests of the subscription flows: the billing connection on the update screen, the
 * sponsors-only online switch, a purchase that the backend later ends, order id entry, the review
 * request, and the subscription info and manager screens. Screens share state through the Settings
 * preferences (onlineMode, isSubscribed, token, order, coinOrder) and the static
 * BillingManager.instance. Backend calls are checked through the request logs kept by BackendRule.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.billing.BillingManager;
import app.listeners.PurchaseReviewCallbacks;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Android;
import testing.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * One backend serves the whole class, and tests see what it received through its named logs.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences settings;

    @Before
    public void setUp() {
        // Clears the static manager so each screen builds its own instead of reusing one left by
        // an earlier test.
        BillingManager.instance = null;
        // Seeds the app id under the Security key, the same entry MainActivity fills on first
        // start.
        app.getSharedPreferences("Security", 0).edit().putString("key", "appid1").commit();
        settings = app.getSharedPreferences("Settings", 0);
    }

    @Test
    public void billingIsUnavailableSoTheSubscribeButtonSaysNotConnected() {
        DbUpdateSetActivity screen = Robolectric.buildActivity(DbUpdateSetActivity.class).setup().get();
        // Play billing is unavailable under Robolectric, so the manager stays in state 0 with no
        // monthly details, and a subscribe click can only show the not-connected toast.
        assertEquals(0, BillingManager.instance.connectionState);
        assertEquals(null, BillingManager.instance.monthlyDetails);
        screen.findViewById(R.id.subscribeButton).performClick();
        assertEquals(app.getString(R.string.helpus_toast_gp_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineCheckingCannotBeSwitchedOnWithoutASubscription() {
        settings.edit().putBoolean("onlineMode", false).putBoolean("isSubscribed", false).commit();
        DbUpdateSetActivity screen = Robolectric.buildActivity(DbUpdateSetActivity.class).setup().get();
        CompoundButton online = screen.findViewById(R.id.onlineSwitch);
        // Without a subscription the click is undone: the switch stays off, onlineMode stays false
        // and the sponsors-only toast shows.
        online.performClick();
        assertFalse(online.isChecked());
        assertFalse(settings.getBoolean("onlineMode", true));
        assertEquals(app.getString(R.string.db_toast_only_sponsors_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handedInPurchaseIsKeptThenTheLicenceServerEndsItWithANotification() throws Exception {
        BillingManager manager = new BillingManager(app);
        manager.startConnection(app);
        BillingResult ok = BillingResult.b();
        // The result handed on carries 0 in its b field.
        ok.b = 0;
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1111-2222-3333-44444\",\"purchaseToken\":\"tok\"}");
        // The purchase's token and order id are saved in Settings as soon as the update arrives.
        new PurchaseReviewCallbacks(manager, 1, app).onPurchasesUpdated(ok.a(), Collections.singletonList(purchase));
        assertEquals("tok", settings.getString("token", ""));
        assertEquals("GPA.1111-2222-3333-44444", settings.getString("order", ""));

        // The backend check then clears isSubscribed. After that, its log must hold the token and
        // the posted notification must carry the notifySubsEnded text.
        Android.await(() -> !settings.getBoolean("isSubscribed", true), 20);
        assertTrue(BackendRule.received("subscriptions.log").contains("purchase_token=tok"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.notifySubsEnded),
                shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void orderIdIsCheckedStoredAndReported() throws Exception {
        CoinActivity coin = Robolectric.buildActivity(CoinActivity.class).setup().get();
        // GPA.1 is too short, so the not-valid message shows and nothing is stored.
        coin.binding.orderInput.setText("GPA.1");
        coin.findViewById(R.id.coinActivate).performClick();
        assertEquals(app.getString(R.string.coin_order_id_is_not_valid), coin.binding.resultText.getText().toString());
        assertEquals("", settings.getString("coinOrder", ""));

        // The shape is right but the prefix is XYZ, so it is still not stored.
        coin.binding.orderInput.setText("XYZ.1234-5678-9012-34567");
        coin.findViewById(R.id.coinActivate).performClick();
        assertEquals("", settings.getString("coinOrder", ""));

        // A GPA prefix followed by groups of four, four, four and five digits is accepted, saved
        // and sent to the backend.
        coin.binding.orderInput.setText("GPA.1234-5678-9012-34567");
        coin.findViewById(R.id.coinActivate).performClick();
        assertEquals(app.getString(R.string.coin_id_enteres_and_saved), coin.binding.resultText.getText().toString());
        assertEquals("GPA.1234-5678-9012-34567", settings.getString("coinOrder", ""));
        Android.await(() -> {
            try {
                // received throws checked exceptions, which the await condition has to wrap.
                return BackendRule.received("subscriptions.log").contains("order_id=GPA.1234-5678-9012-34567");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 20);
    }

    @Test
    public void helpUsAsksForAReviewWhichFailsWithoutThePlayStore() throws Exception {
        // The log is cleared so only this activity's entries are matched; the short await lets the
        // pending review task finish and log its failure code.
        org.robolectric.shadows.ShadowLog.clear();
        Robolectric.buildActivity(HelpUsActivity.class).setup();
        Android.await(() -> true, 1);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("AppLog").stream()
                .anyMatch(log -> log.msg.startsWith("In-app review request failed (2)")));
    }

    @Test
    public void subscriptionInfoRefreshKeepsTheSpinnerWorking() {
        SubscriptionInfoActivity info = Robolectric.buildActivity(SubscriptionInfoActivity.class).setup().get();
        // It starts out refreshing, so the test proves onRefresh stops the spinner even when the
        // price is unknown.
        info.b.getRefreshLayout().setRefreshing(true);
        new app.listeners.MultiActionHandler(BillingManager.instance, info, new kotlin.jvm.internal.Ref.ObjectRef<String>(), 0).onRefresh();
        assertFalse(info.b.getRefreshLayout().isRefreshing());
        assertTrue(info.b.getSubsInfoText().getText().toString().contains(app.getString(R.string.subsPriceUnknown)));
    }

    @Test
    public void subscriptionCheckFromTheManagerShowsNoSubscription() {
        SubscriptionManagerActivity manager = Robolectric.buildActivity(SubscriptionManagerActivity.class).setup().get();
        manager.findViewById(R.id.subsCheck).performClick();
        assertFalse(settings.getBoolean("isSubscribed", true));
        // Only the first ten characters are compared, since the rest of the subsInactive text
        // depends on its format arguments.
        assertTrue(((TextView) manager.findViewById(R.id.subsStatus)).getText().toString()
                .startsWith(app.getString(R.string.subsInactive, "", "", "").substring(0, 10)));
        assertEquals("No active subscription", ShadowToast.getTextOfLatestToast());
    }
}
