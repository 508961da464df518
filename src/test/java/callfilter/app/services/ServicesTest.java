/*
 * Covers what the app shows outside its normal screens: the notification that asks about an
 * unknown number, the AlertService overlay, and CallService handing a ringing call to
 * CallActivity. Each test triggers the component directly and inspects the result through
 * Robolectric shadows. The call test builds a real android.telecom.Call by reflection around a
 * proxy adapter, so the commands the call screen sends are recorded by name and in order.
 */
package callfilter.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telecom.Call;
import android.view.View;
import android.widget.TextView;

import app.billing.CallHolder;
import app.notification.Notifier;
import callfilter.app.AskActivity;
import callfilter.app.CallActivity;
import callfilter.app.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import testing.Android;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unknownNumberNotificationOpensTheAskScreenForThatNumber() {
        // Exactly one notification must result, and its tap intent must open AskActivity with the
        // same number.
        new Notifier(app, 0).askToAllow("+74950000001");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Intent opened = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(AskActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("+74950000001", opened.getStringExtra("phone"));
    }

    @Test
    public void overlayShowsTheVerdictAndItsCloseControlRemovesIt() {
        // Overlay permission is granted before the service starts, because the view is added
        // during startCommand.
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = new Intent(app, AlertService.class).putExtra("text", "Spam").putExtra("type", 1).putExtra("who", "");
        // startCommand delivers the intent with text, type and who to the service.
        AlertService service = Robolectric.buildService(AlertService.class, intent).create().startCommand(0, 1).get();
        // The window manager's shadow lists the views the service added, which is how the overlay
        // is seen.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        List<View> shown = windows.getViews();
        assertEquals(1, shown.size());
        assertEquals("Spam", ((TextView) shown.get(0).findViewById(R.id.alertText)).getText().toString());
        shown.get(0).findViewById(R.id.alertClose).performClick();
        assertTrue(windows.getViews().isEmpty());
        // Closing must both remove the view and stop the service itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void ringingCallOpensTheCallScreenWhoseButtonsAnswerAndHangUp() throws Exception {
        // Receives the name of every adapter method the call invokes, in call order.
        List<String> commands = new ArrayList<>();
        Class<?> adapterInterface = Class.forName("com.android.internal.telecom.IInCallAdapter");
        // The proxy stands in for the hidden adapter interface; it returns null for every method.
        Object remote = Proxy.newProxyInstance(adapterInterface.getClassLoader(), new Class<?>[] {adapterInterface},
                (proxy, method, args) -> {
                    commands.add(method.getName());
                    return null;
                });
        // InCallAdapter's constructor is not public, so it is opened by reflection and given the
        // proxy.
        Class<?> adapterClass = Class.forName("android.telecom.InCallAdapter");
        Constructor<?> adapterConstructor = adapterClass.getDeclaredConstructor(adapterInterface);
        adapterConstructor.setAccessible(true);
        Constructor<Call> callConstructor = Call.class.getDeclaredConstructor(Class.forName("android.telecom.Phone"),
                String.class, adapterClass, String.class, int.class);
        callConstructor.setAccessible(true);
        // The Phone argument is null; the call id, the package name and 35 are passed as the
        // constructor's remaining arguments.
        Call call = callConstructor.newInstance(null, "call1", adapterConstructor.newInstance(remote), app.getPackageName(), 35);
        shadowOf(call).setDetails(Android.incomingCall("+74950000002"));
        // The details and the ringing state go in through the shadow, so CallService sees an
        // incoming ringing call.
        shadowOf(call).setState(Call.STATE_RINGING);

        CallService service = Robolectric.setupService(CallService.class);
        // Adding the call stores it in CallHolder.currentCall and starts CallActivity.
        service.onCallAdded(call);
        assertTrue(CallHolder.currentCall == call);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), screen.getComponent().getClassName());
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, screen).setup().get();
        assertEquals("+74950000002", ((TextView) activity.findViewById(R.id.callPhone)).getText().toString());
        activity.findViewById(R.id.answerButton).performClick();
        activity.findViewById(R.id.hangUpButton).performClick();
        // The exact list proves answer then hang-up reach the adapter in order and that nothing
        // else was sent.
        assertEquals(List.of("answerCall", "disconnectCall"), commands);

        service.onCallRemoved(call);
        // Removing the call clears the holder.
        assertNull(CallHolder.currentCall);
    }
}
