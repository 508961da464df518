/*
 * Robolectric tests of MainActivity's navigation screens: the settings switches and buttons, the
 * contacts permission results, and the recent-calls list with its menus. Before each test the
 * agreement is marked as accepted, so the activity does not leave for the terms screen. Each test
 * then moves to a destination through the NavHostFragment, and for the recent list it lays the
 * RecyclerView out before reading rows. Call data is seeded and checked through CallDatabaseHelper
 * and BwDbHelper.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MenuItemClickListener;
import app.recent.RecentMenuProvider;
import app.recent.RecentRowHolder;
import callfilter.app.ui.recent.RecentFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import database.BwDbHelper;
import database.CallDatabaseHelper;
import database.CallRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import testing.Android;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;

    @Before
    public void agreed() {
        app = RuntimeEnvironment.getApplication();
        // Without isAgreed, the activity starts the terms screen when it starts, as
        // MainActivityTest shows.
        app.getSharedPreferences("agreement", 0).edit().putBoolean("isAgreed", true).commit();
    }

    private static Fragment open(MainActivity activity, int destination) throws Exception {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Navigation commits a fragment transaction, and the short await lets it finish before the
        // current fragment is read.
        host.getNavController().navigate(destination);
        Android.await(() -> true, 1);
        // The primary navigation fragment is the destination just shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecentRowHolder firstRow(RecentFragment recent) {
        RecyclerView list = recent.b.getList();
        // The list is laid out at 1000 by 2000 so that the first row gets a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (RecentRowHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void settingsSwitchIsStoredAndRestored() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment settings = open(controller.get(), R.id.navigation_settings);
        SwitchMaterial notify = settings.requireView().findViewById(R.id.switchNotifyIfBlock);
        // notifyIfBlocking is on by default. One click stores false, and a fresh MainActivity
        // shows the switch unchecked.
        assertTrue(notify.isChecked());
        notify.performClick();
        assertFalse(app.getSharedPreferences("Settings", 0).getBoolean("notifyIfBlocking", true));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwitchMaterial restored = open(again, R.id.navigation_settings).requireView().findViewById(R.id.switchNotifyIfBlock);
        assertFalse(restored.isChecked());
    }

    @Test
    public void blackListButtonOpensTheBlackList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(activity, R.id.navigation_settings).requireView().findViewById(R.id.blackListButton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlackList.class.getName(), started.getComponent().getClassName());
        // The black list is opened with type 1.
        assertEquals(1, started.getIntExtra("type", 0));
    }

    @Test
    public void deniedContactsTurnTheContactSwitchesOffAndGrantedOnesAreSaved() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View settings = open(activity, R.id.navigation_settings).requireView();
        SwitchMaterial ignore = settings.findViewById(R.id.switchIgnoreContacts);
        ignore.setChecked(true);
        // A denied result for request 61 turns the switch off and shows button49; the await lets
        // the work the handler posted run.
        activity.onRequestPermissionsResult(61, new String[] {"android.permission.READ_CONTACTS"},
                new int[] {PackageManager.PERMISSION_DENIED});
        Android.await(() -> true, 1);
        assertFalse(ignore.isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.button49).getVisibility());

        // A grant for request 62 stores showContacts as true.
        activity.onRequestPermissionsResult(62, new String[] {"android.permission.READ_CONTACTS"},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(app.getSharedPreferences("Settings", 0).getBoolean("showContacts", false));
    }

    @Test
    public void recentCallOfTodayShowsTodayAndClearAllEmptiesTheList() throws Exception {
        // A call logged now is dated today, so its row starts with the sRecentToday text and a
        // comma, and its type fields give the sCat_4 label.
        new CallDatabaseHelper(app).addCall(new CallRecord("+74950000003", "", "", "1", "104"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecentFragment recent = (RecentFragment) open(activity, R.id.navigation_recent);
        RecentRowHolder row = firstRow(recent);
        assertTrue(row.dateView.getText().toString().startsWith(app.getString(R.string.sRecentToday) + ", "));
        assertEquals(app.getString(R.string.sCat_4), row.typeView.getText().toString());

        // Clear all asks for confirmation first; the positive button empties both the database and
        // the adapter.
        new RecentMenuProvider(recent).onMenuItemSelected(new RoboMenuItem(R.id.clearAll));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Android.await(() -> true, 1);
        assertTrue(new CallDatabaseHelper(app).getRecent(1).isEmpty());
        assertEquals(0, recent.b.getList().getAdapter().getItemCount());
    }

    @Test
    public void recentRowMenuAddsTheNumberToTheBlackList() throws Exception {
        new CallDatabaseHelper(app).addCall(new CallRecord("+74950000004", "", "", "0", "0"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecentFragment recent = (RecentFragment) open(activity, R.id.navigation_recent);
        RecentRowHolder row = firstRow(recent);
        CallRecord record = new CallDatabaseHelper(app).getRecent(1).get(0);
        // The blackList item stores the call's number in the black list, and the lookup then finds
        // it with code 1.
        new MenuItemClickListener(record, row.deleteButton, row, activity).onMenuItemClick(new RoboMenuItem(R.id.blackList));
        assertEquals(1, new BwDbHelper(app).lookup(app, "+74950000004", false).code);
    }

    @Test
    public void goToSiteOnACallWithNoNumberOpensTheSite() throws Exception {
        // A call without a number still offers the site, and the item opens the site's address.
        new CallDatabaseHelper(app).addCall(new CallRecord("", "", "", "0", "0"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecentRowHolder row = firstRow((RecentFragment) open(activity, R.id.navigation_recent));
        CallRecord record = new CallDatabaseHelper(app).getRecent(1).get(0);
        new MenuItemClickListener(record, row.deleteButton, row, activity).onMenuItemClick(new RoboMenuItem(R.id.goToSite));
        assertEquals("https://phoneguard.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shortCodeOfAWhiteListedCallKeepsItsListType() throws Exception {
        new CallDatabaseHelper(app).addCall(new CallRecord("+74950000009", "", "", "2", "1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecentFragment recent = (RecentFragment) open(activity, R.id.navigation_recent);
        firstRow(recent);
        // The adapter's item for a type 2 call keeps type 2, but its typeData reads 208 instead of
        // the stored 1.
        CallRecord shown = (CallRecord) ((app.recent.RecentAdapter) recent.b.getList().getAdapter()).items.get(0);
        assertEquals("2", shown.type);
        assertEquals("208", shown.typeData);
    }

    @Test
    public void leavingTheSettingsUnregistersTheirContactsReceiver() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        open(activity, R.id.navigation_settings);
        // Leaving settings for status must drop the CONTACTS_NOT_GRANTED receiver, so no
        // registered receiver may filter for that action.
        open(activity, R.id.navigation_status);
        for (org.robolectric.shadows.ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(receiver.getIntentFilter().hasAction("CONTACTS_NOT_GRANTED"));
        }
    }
}
