package callfilter.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.BackendRule;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app: starts the backend stand-in, launches MainActivity as Android would, shows the first
 * screen a user sees (the privacy notice of the first start), accepts the terms through the app's
 * own screens, then shows the main screen. Each screen is printed as its visible texts and saved
 * as a PNG in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** The app's servers: the backend stand-in on this machine. */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void start() throws Exception {
        // setup() runs MainActivity through resume. On a first start it asks for the privacy
        // notice, which Robolectric records but does not launch.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        // Built with the recorded intent so the notice gets the same extras Android would hand it.
        Activity notice = Robolectric.buildActivity(HelpPrivacy.class, privacy).setup().get();
        show(notice, "1-privacy");

        click(notice, R.string.helpContinue);
        Intent help = shadowOf(notice).getNextStartedActivity();
        // The class comes from the intent's component, so whichever screen the notice starts is
        // the one shown.
        Activity defaultApp = Robolectric.buildActivity(Class.forName(help.getComponent().getClassName()).asSubclass(Activity.class), help)
                .setup().get();
        show(defaultApp, "2-default-app");
        click(defaultApp, R.string.helpAccept);

        // The help flow is over: the main screen comes back to the front.
        shadowOf(main).receiveResult(privacy, Activity.RESULT_CANCELED, null);
        // Pausing and resuming runs onResume again, so the main screen redraws for the accepted
        // terms.
        controller.pause().resume();
        show(main, "3-main");
    }

    private static void click(Activity activity, int text) {
        View button = find(activity.getWindow().getDecorView(), activity.getString(text));
        if (button == null) throw new AssertionError("No button " + activity.getString(text));
        button.performClick();
        // Runs the work the click posted, so the next started activity is already recorded when
        // the caller asks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals, because getText may return a styled CharSequence that never equals a
        // String. The first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void show(Activity activity, String name) throws Exception {
        // Finishes pending layout first. A view that was never laid out has zero size, and
        // createBitmap throws on that.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // An existing directory is fine; the result is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A hidden group hides its children too, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one line.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
