/*
 * Drives the app's screens under Robolectric and checks what each user action leaves behind:
 * stored preferences, rows in the list, call and cache databases, pending jobs, started activities
 * and activity results. Each test builds an activity with setup(), clicks a view found by its id,
 * then reads state back through the shared Application or the activity's shadow. One BackendRule
 * serves the whole class, and the quick review test runs the queued send job by hand and then
 * searches the backend's "reviews.log" for the review's number. Later steps inside a test read
 * what earlier steps wrote through the same Application object.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import callfilter.app.services.ScreeningService;
import callfilter.app.services.SendReviewService;
import database.BwDbHelper;
import database.BwEntry;
import database.CacheDatabase;
import database.CallDatabaseHelper;

import java.io.File;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testing.Android;
import testing.BackendRule;

/**
 * The Robolectric runner supplies a simulated Application plus shadows for activities, services,
 * the job scheduler and notifications, which the assertions below read.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * As a class rule it is created once for all tests here; only the review test reads back what
     * it received.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Preferences and databases are opened through this same Application the activities use, so
     * the test sees exactly what the screens stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void helpPagesTurnAndAcceptingTheTermsStoresThemAndReturnsOk() throws Exception {
        // setup() runs the activity through create, start and resume, so the nav host fragment and
        // its first destination already exist when the lookup below runs.
        HelpDefaultApp10 help = Robolectric.buildActivity(HelpDefaultApp10.class).setup().get();
        NavHostFragment host = (NavHostFragment) help.getSupportFragmentManager().findFragmentById(R.id.help_nav_host);
        // The primary navigation fragment is the destination currently shown, which is how the
        // page switch is detected.
        Fragment first = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(first instanceof First7Fragment);
        first.requireView().findViewById(R.id.pageButton).performClick();
        // The wait helper is called with a condition that is already true before the new
        // destination is checked.
        Android.await(() -> true, 1);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof Second6Fragment);

        // The accept button is found by its label, searching the button row child by child; every
        // child is cast to Button, and if no label matches, accept stays null and the click
        // throws.
        Button accept = null;
        android.widget.LinearLayout buttons = help.findViewById(R.id.helpButtons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button b = (Button) buttons.getChildAt(i);
            if (b.getText().toString().equals(help.getString(R.string.helpAccept))) accept = b;
        }
        accept.performClick();
        // The default false makes this fail unless accepting actually wrote isAgreed into the
        // "agreement" preferences.
        assertTrue(app.getSharedPreferences("agreement", 0).getBoolean("isAgreed", false));
        assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
        assertTrue(help.isFinishing());
    }

    @Test
    public void quickNegativeReviewIsSentAndLoggedInBothTables() throws Exception {
        // A value under "key" in the Security preferences is in place before the review screen
        // opens.
        app.getSharedPreferences("Security", 0).edit().putString("key", "k1").commit();
        addReview_negative review = Robolectric.buildActivity(addReview_negative.class,
                new Intent(app, addReview_negative.class).putExtra("phone", "+74950000005")).setup().get();
        // One quick submit must both finish the screen and write one history row (typeData "1381")
        // and one CallsCache row for the same number.
        review.findViewById(R.id.quickSubmit).performClick();
        assertTrue(review.isFinishing());
        assertEquals("1381", new CallDatabaseHelper(app).getHistory("+74950000005").get(0).typeData);
        assertEquals(1, new CacheDatabase(app).getReadableDatabase()
                .rawQuery("SELECT * FROM CallsCache WHERE phone = ?", new String[] {"+74950000005"}).getCount());

        // A second quick review for another number, so that the pending jobs for both reviews can
        // be checked.
        Robolectric.buildActivity(addReview_negative.class, new Intent(app, addReview_negative.class)
                .putExtra("phone", "+74950000015")).setup().get().findViewById(R.id.quickSubmit).performClick();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job 1134 carries the second number in its extras.
        assertEquals("+74950000015", scheduler.getPendingJob(1134).getExtras().getString("phone"));
        // Job 1133 is run by hand through SendReviewService, with parameters built from the
        // pending JobInfo, and awaited for up to 20.
        JobInfo job = scheduler.getPendingJob(1133);
        SendReviewService sender = Robolectric.setupService(SendReviewService.class);
        sender.onStartJob(Android.parameters(job));
        Android.await(() -> shadowOf(sender).getIsJobFinished(), 20);
        assertFalse(shadowOf(sender).getIsRescheduleNeeded());
        // The first number reaches the backend form-encoded: "+74950000005" is sent as
        // "num=%2B74950000005", because "+" becomes "%2B".
        assertTrue(BackendRule.received("reviews.log").contains("num=%2B74950000005"));
    }

    @Test
    public void categoryReviewGoesThroughTheFinalStep() {
        addReview_negative review = Robolectric.buildActivity(addReview_negative.class,
                new Intent(app, addReview_negative.class).putExtra("phone", "+74950000006")).setup().get();
        // Picking a category starts the final step instead of finishing; the next started intent
        // is replayed into addReview_final so its extras carry over.
        review.findViewById(R.id.category4).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        addReview_final last = Robolectric.buildActivity(addReview_final.class, next).setup().get();
        last.b.getWhoSwitch().setChecked(true);
        last.b.getReviewSubmit().performClick();
        // With the who switch on, the stored typeData is "1141", not the quick path's "1381".
        assertEquals("1141", new CallDatabaseHelper(app).getHistory("+74950000006").get(0).typeData);
    }

    @Test
    public void backupRestoresTheSettingsAndListsItSaved() throws Exception {
        // A setting and a list entry are written first so that both can be checked after the
        // restore.
        app.getSharedPreferences("Settings", 0).edit().putBoolean("muteCalls", true).commit();
        new BwDbHelper(app).add(new BwEntry(1, "+7009", "kept", null), app);
        BackupActivity backup = Robolectric.buildActivity(BackupActivity.class).setup().get();
        backup.findViewById(R.id.backupButton).performClick();
        // The path must match where BackupActivity writes: the external files dir for a type equal
        // to the data directory's path, file "CallFilter_backup.gzz".
        File zip = new File(app.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath()), "CallFilter_backup.gzz");
        assertTrue(zip.exists());
        // After writing the file, backup offers it through a chooser intent.
        Intent share = shadowOf(backup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // The setting is flipped and the bwDB table emptied, so the later assertions pass only if
        // the restore brought both back.
        app.getSharedPreferences("Settings", 0).edit().putBoolean("muteCalls", false).commit();
        new BwDbHelper(app).getWritableDatabase().delete("bwDB", null, null);
        backup.findViewById(R.id.restoreButton).performClick();
        // Restore first asks for a file with request code 766; the result below answers that
        // request.
        ShadowActivity.IntentForResult pick = shadowOf(backup).getNextStartedActivityForResult();
        assertEquals(766, pick.requestCode);
        // Returning RESULT_OK with the backup's file URI is what starts the restore inside the
        // activity.
        shadowOf(backup).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        assertTrue(app.getSharedPreferences("Settings", 0).getBoolean("muteCalls", false));
        assertEquals("kept", new BwDbHelper(app).lookup(app, "+7009", false).label);
        assertEquals(app.getString(R.string.messageBackupRestored), ((TextView) backup.findViewById(R.id.backupStatus)).getText().toString());
    }

    @Test
    public void pausedProtectionLetsABlackListedCallThrough() throws Exception {
        // List code 1 puts the number on the black list.
        new BwDbHelper(app).add(new BwEntry(1, "+74950000007", "", null), app);
        DisableSecurityActivity pause = Robolectric.buildActivity(DisableSecurityActivity.class).setup().get();
        pause.findViewById(R.id.disable1h).performClick();
        // The pause is stored as an absolute time in milliseconds under "disable".
        long until = app.getSharedPreferences("Settings", 0).getLong("disable", 0);
        // One hour is 3,600,000 ms; "now" here is read after the click, so the stored end lies at
        // or below now + 3,600,000, and the lower bound leaves 100 s of slack.
        assertTrue(until > System.currentTimeMillis() + 3500_000L && until <= System.currentTimeMillis() + 3600_000L);
        ScreeningService service = Robolectric.setupService(ScreeningService.class);
        service.onScreenCall(Android.incomingCall("+74950000007"));
        // While paused, the black-listed number gets a response whose disallowCall is false.
        assertFalse(shadowOf(service).getLastRespondToCallInput().get().getCallResponse().getDisallowCall());
    }

    @Test
    public void passiveModeSwitchIsStored() {
        PassiveModeActivity passive = Robolectric.buildActivity(PassiveModeActivity.class).setup().get();
        android.provider.Settings.canDrawOverlays(passive);
        // The overlay permission is granted in the shadow, and refreshState is called afterwards
        // so the screen reads the new value before the switch is clicked.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        passive.refreshState();
        passive.findViewById(R.id.passiveSwitch).performClick();
        assertTrue(app.getSharedPreferences("Settings", 0).getBoolean("passiveMode", false));
    }

    @Test
    public void askScreenAllowsTheNumberByTheWhiteList() {
        AskActivity ask = Robolectric.buildActivity(AskActivity.class,
                new Intent(app, AskActivity.class).putExtra("phone", "+74950000008")).setup().get();
        assertEquals("+74950000008", ((TextView) ask.findViewById(R.id.askPhone)).getText().toString());
        ask.findViewById(R.id.askAllow).performClick();
        // Allowing stores the number with list code 2, the same code the white-list entries in
        // other tests use.
        assertEquals(2, new BwDbHelper(app).lookup(app, "+74950000008", false).code);
        assertTrue(ask.isFinishing());
    }
}
