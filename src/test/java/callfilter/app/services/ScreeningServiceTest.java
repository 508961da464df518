/*
 * Runs the call screening path against a BackendRule: downloading the offline database, answering
 * calls online or offline, logging each call, and scheduling follow-up jobs. setUp stores a
 * security key and makes the server-message and host dates current, so screening starts no side
 * work unless a test resets one of them. The screen helper sends one incoming call through a new
 * ScreeningService and returns the response it gave; newestCall reads the last logged call;
 * downloadDatabase fills zzdata under the files dir. Jobs the service schedules are fetched from
 * JobScheduler by id, run by hand through onStartJob and awaited until finished, and their effect
 * is confirmed in the backend's logs.
 */
package callfilter.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.telecom.CallScreeningService.CallResponse;
import android.widget.Button;

import app.billing.DatabaseDownloader;
import app.billing.MutexObject;
import callfilter.app.MainActivity;
import callfilter.app.R;
import database.BwDbHelper;
import database.BwEntry;
import database.CallDatabaseHelper;
import database.CallRecord;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Android;
import testing.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class ScreeningServiceTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Set in setUp before every test, so each test starts from a fresh Application.
     */
    private Application app;
    /**
     * The "Settings" preferences that hold the mode flags, pause time and dates the tests change.
     */
    private SharedPreferences settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Security", 0).edit().putString("key", "testkey").commit();
        settings = app.getSharedPreferences("Settings", 0);
        // No server message, and the host addresses are fresh, so screening starts no other work.
        long later = System.currentTimeMillis() + 3600_000L;
        // "Now" counts as the last server notice, and the other three dates are set 3,600,000 ms
        // (one hour) ahead.
        settings.edit().putLong("serverNotifyDate", System.currentTimeMillis())
                .putLong("nsApiSkDate", later).putLong("nsApi2Date", later).putLong("nsDate", later).commit();
    }

    /**
     * A new service instance per call keeps the last response unique to this number; get() throws
     * if the service never responded.
     */
    private CallResponse screen(String number) throws Exception {
        ScreeningService service = Robolectric.setupService(ScreeningService.class);
        service.onScreenCall(Android.incomingCall(number));
        Android.await(() -> true, 1);
        return shadowOf(service).getLastRespondToCallInput().get().getCallResponse();
    }

    private CallRecord newestCall() {
        // get(0) throws if nothing has been logged yet, so a missing log entry fails here.
        return new CallDatabaseHelper(app).getRecent(1).get(0);
    }

    private void downloadDatabase() throws Exception {
        // The download runs through the same DatabaseDownloader the app uses, and index.dat must
        // exist as soon as update returns.
        new DatabaseDownloader(app, null, null).update();
        assertTrue(new File(app.getFilesDir(), "zzdata/index.dat").exists());
    }

    @Test
    public void manualUpdateFromTheStatusTabThenAListedNumberIsRejectedOffline() throws Exception {
        // The agreement is already accepted before MainActivity starts.
        app.getSharedPreferences("agreement", 0).edit().putBoolean("isAgreed", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button update = main.findViewById(R.id.buttonUpdate);
        update.performClick();
        File index = new File(app.getFilesDir(), "zzdata/index.dat");
        // The manual update runs in the background, so the test waits up to 20 for the button to
        // be enabled again and for index.dat to exist.
        Android.await(() -> update.isEnabled() && index.exists(), 20);
        assertTrue(new File(app.getFilesDir(), "zzdata/db749.zdata").exists());
        String lastSync = ((android.widget.TextView) main.findViewById(R.id.textLastSync)).getText().toString();
        // The label is the lastSync string, a space, and the stored dbUpdateDate; "?" appears only
        // if the date was never saved.
        assertEquals(app.getString(R.string.lastSync) + " " + settings.getString("dbUpdateDate", "?"), lastSync);

        // With online mode off, the verdict below comes only from the downloaded files.
        settings.edit().putBoolean("onlineMode", false).commit();
        CallResponse response = screen("+74951112233");
        assertTrue(response.getDisallowCall());
        assertTrue(response.getRejectCall());
        CallRecord logged = newestCall();
        assertEquals("1", logged.type);
        // An offline match is logged with type "1" and typeData "104" under the full number with
        // its "+".
        assertEquals("104", logged.typeData);
        assertEquals("+74951112233", logged.phone);
    }

    @Test
    public void onlineAnswerRejectsWithItsCategoryAndTheBlockIsReported() throws Exception {
        downloadDatabase();
        CallResponse response = screen("+74957654321");
        assertTrue(response.getDisallowCall());
        CallRecord logged = newestCall();
        assertEquals("191", logged.typeData);
        // The block counter in "Main" rises once per rejected call.
        assertEquals(1, app.getSharedPreferences("Main", 0).getInt("blockCounter", 0));

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1766);
        // The report job carries the number without its "+", and the backend log shows it
        // unencoded as "num=74957654321".
        assertEquals("74957654321", job.getExtras().getString("phone"));
        BlockNotifierService notifier = Robolectric.setupService(BlockNotifierService.class);
        assertTrue(notifier.onStartJob(Android.parameters(job)));
        Android.await(() -> shadowOf(notifier).getIsJobFinished(), 20);
        assertFalse(shadowOf(notifier).getIsRescheduleNeeded());
        assertTrue(BackendRule.received("reports.log").contains("num=74957654321"));
    }

    @Test
    public void periodicJobUpdatesTheOfflineDatabase() throws Exception {
        // An update that an earlier screening started in the background ends first.
        Android.await(() -> !MutexObject.isUpdating, 20);
        // Scheduling with a 3,600,000 ms interval must create a periodic job under id 89.
        new app.review.UpdateJobScheduler().schedule(app, 3600_000L);
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(89);
        assertTrue(job.isPeriodic());
        AutoUpdateService updater = Robolectric.setupService(AutoUpdateService.class);
        assertTrue(updater.onStartJob(Android.parameters(job)));
        Android.await(() -> shadowOf(updater).getIsJobFinished(), 20);
        assertFalse(shadowOf(updater).getIsRescheduleNeeded());
        // Running the job by hand must leave both the data file and the index behind.
        assertTrue(new File(app.getFilesDir(), "zzdata/db749.zdata").exists());
        assertTrue(new File(app.getFilesDir(), "zzdata/index.dat").exists());
    }

    @Test
    public void screeningFetchesTheServerMessageOnceADay() throws Exception {
        // A zero date makes the daily server-message fetch due on this screening.
        settings.edit().putLong("serverNotifyDate", 0L).commit();
        screen("+74959990000");
        android.app.NotificationManager notifications = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fetch runs in the background, so the test waits up to 20 for notification 48 to
        // appear.
        Android.await(() -> shadowOf(notifications).getNotification(48) != null, 20);
        assertEquals("Database updated", shadowOf(notifications).getNotification(48).extras.getString("android.title"));
        assertTrue(settings.getBoolean("7", false));
    }

    @Test
    public void hybridModeIsPassiveOnlyWhileProtectionIsPaused() throws Exception {
        new BwDbHelper(app).add(new BwEntry(1, "+74950000010", "", null), app);
        // Hybrid mode is on, and protection is paused until one hour from now.
        settings.edit().putBoolean("hybridMode", true).putLong("disable", System.currentTimeMillis() + 3600_000L).commit();
        ScreeningService service = Robolectric.setupService(ScreeningService.class);
        service.onScreenCall(Android.incomingCall("+74950000010"));
        // While paused, the call is handed to AlertService.
        assertEquals(AlertService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        settings.edit().putLong("disable", 0L).commit();
        service.onScreenCall(Android.incomingCall("+74950000010"));
        // getNextStartedService consumes the earlier start, so null here means the second call,
        // screened with the pause cleared, started no service.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void cleanNumberIsAllowedAndLogged() throws Exception {
        downloadDatabase();
        CallResponse response = screen("+74959990000");
        assertFalse(response.getDisallowCall());
        // A number absent from the data is allowed and still logged, with typeData "090".
        assertEquals("090", newestCall().typeData);
    }

    @Test
    public void whiteListedNumberIsAllowedWithoutALookup() throws Exception {
        new BwDbHelper(app).add(new BwEntry(2, "+74951112233", "Friend", null), app);
        CallResponse response = screen("+74951112233");
        assertFalse(response.getDisallowCall());
        CallRecord logged = newestCall();
        assertEquals("5", logged.type);
        // The white-list hit is logged with type "5", typeData "5091" and the entry's label as the
        // name.
        assertEquals("5091", logged.typeData);
        assertEquals("Friend", logged.name);
    }

    @Test
    public void repeatCallWithinFourMinutesUpdatesTheLoggedCall() throws Exception {
        downloadDatabase();
        settings.edit().putBoolean("onlineMode", false).commit();
        assertTrue(screen("+74951112233").getDisallowCall());
        assertTrue(screen("+74951112233").getDisallowCall());
        List<CallRecord> calls = new CallDatabaseHelper(app).getHistory("+74951112233");
        // Both screenings reject, yet only one history row exists and the counter is 1, so the
        // repeat updated the logged call and was not counted again.
        assertEquals(1, calls.size());
        assertEquals(1, app.getSharedPreferences("Main", 0).getInt("blockCounter", 0));
    }
}
