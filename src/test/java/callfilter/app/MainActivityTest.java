/*
 * Checks MainActivity's first start: it creates an app id under the Security key and starts
 * HelpPrivacy on each resume until the agreement isAgreed flag is set.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstStartAsksForTheTermsAndMakesTheAppId() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Nothing has been agreed yet, so the first started activity is the terms screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HelpPrivacy.class.getName(), next.getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(context.getSharedPreferences("Security", 0).getString("key", "").isEmpty());

        // The notice hands on to the default-app help and closes; backing out of the help without
        // accepting brings the notice back, accepting lets the main screen stay.
        shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_CANCELED, null);
        // Pausing and resuming runs the agreement check again, which starts the notice once more.
        controller.pause().resume();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpPrivacy.class.getName(), again.getComponent().getClassName());
        // The flag is set in preferences before the result arrives, so the next resume finds it
        // and starts nothing.
        context.getSharedPreferences("agreement", 0).edit().putBoolean("isAgreed", true).commit();
        shadowOf(activity).receiveResult(again, android.app.Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        org.junit.Assert.assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
