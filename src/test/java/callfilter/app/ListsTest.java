/*
 * Robolectric tests of the number lists and the screens around them: adding, editing, deleting and
 * copying numbers of list types 1 and 2, the call history for one number, clearing the call cache,
 * and storing unsafe switches. The list screens and the add screen pass data through activity
 * results and intent extras such as type and edit. BwDbHelper, CallDatabaseHelper and
 * CacheDatabase are used directly to seed data and to check what the screens wrote.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clipboard.BwViewHolder;
import app.listeners.MultiActionHandler;
import callfilter.app.ui.CacheManagement;
import callfilter.app.ui.bwlist.addBWActivity;
import callfilter.app.ui.recent.NumberHistory;
import database.BwDbHelper;
import database.BwEntry;
import database.CacheDatabase;
import database.CallDatabaseHelper;
import database.CallRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so without this
     * findViewHolderForAdapterPosition would return null.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void numberWithWildcardIsAddedThroughTheAddScreenAndListed() {
        // Type 1 is the list that the settings screen's black-list button opens.
        BlackList list = Robolectric.buildActivity(BlackList.class, new Intent(app, BlackList.class).putExtra("type", 1)).setup().get();
        assertEquals(0, list.bind.getRecyclerView().getAdapter().getItemCount());
        list.findViewById(R.id.addButton).performClick();
        // The add button starts the add screen for a result and passes the same type on.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(1, add.getIntExtra("type", 0));

        addBWActivity screen = Robolectric.buildActivity(addBWActivity.class, add).setup().get();
        // Trailing asterisks are accepted as wildcards, so the lookup below matches +7495123
        // against this entry.
        screen.b.editTextPhone.setText("+7495***");
        screen.b.nameEdit.setText("Office");
        assertTrue(screen.b.addButton.isEnabled());
        screen.b.addButton.performClick();
        assertTrue(screen.isFinishing());

        // The list reloads on the result even when it is RESULT_CANCELED.
        shadowOf(list).receiveResult(add, Activity.RESULT_CANCELED, null);
        assertEquals(1, list.bind.getRecyclerView().getAdapter().getItemCount());
        assertEquals(1, new BwDbHelper(app).lookup(app, "+7495123", true).code);
    }

    @Test
    public void invalidNumberDisablesTheAddButtonWithAnError() {
        addBWActivity screen = Robolectric.buildActivity(addBWActivity.class, new Intent(app, addBWActivity.class).putExtra("type", 2)).setup().get();
        // An asterisk in the middle is refused with the sBwNumberError message; a single digit
        // also keeps the button disabled.
        screen.b.editTextPhone.setText("12*3");
        assertFalse(screen.b.addButton.isEnabled());
        assertEquals(app.getString(R.string.sBwNumberError), screen.b.editTextPhone.getError().toString());
        screen.b.editTextPhone.setText("1");
        assertFalse(screen.b.addButton.isEnabled());
    }

    @Test
    public void rowMenuDeletesTheNumberAndEditKeepsTheRowFoundByItsOldNumber() {
        BwDbHelper lists = new BwDbHelper(app);
        lists.add(new BwEntry(1, "111", "a", null), app);
        lists.add(new BwEntry(1, "222", "b", null), app);
        BlackList list = Robolectric.buildActivity(BlackList.class, new Intent(app, BlackList.class).putExtra("type", 1)).setup().get();
        layout(list.bind.getRecyclerView());
        // The newer entry, 222, is shown first.
        BwViewHolder row = (BwViewHolder) list.bind.getRecyclerView().findViewHolderForAdapterPosition(0);
        assertEquals("222", row.phoneView.getText().toString());

        // The edit intent carries the old number, so saving 333 replaces that entry in place
        // instead of adding one, and the count stays 2.
        new MultiActionHandler(row.itemView, row, lists.getList(1).get(0), 1).onMenuItemClick(new RoboMenuItem(R.id.editButton));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("edit", false));
        addBWActivity screen = Robolectric.buildActivity(addBWActivity.class, edit).setup().get();
        screen.b.editTextPhone.setText("333");
        screen.b.addButton.performClick();
        assertEquals("333", lists.getList(1).get(0).phone);
        assertEquals(2, lists.getList(1).size());

        // 111 is the second row; deleting it makes the lookup return 0 and leaves one entry.
        BwViewHolder other = (BwViewHolder) list.bind.getRecyclerView().findViewHolderForAdapterPosition(1);
        assertEquals("111", other.phoneView.getText().toString());
        new MultiActionHandler(other.itemView, other, lists.getList(1).get(1), 1).onMenuItemClick(new RoboMenuItem(R.id.deleteButton));
        assertEquals(0, lists.lookup(app, "111", false).code);
        assertEquals(1, lists.getList(1).size());
    }

    @Test
    public void longPressCopiesTheNumber() {
        new BwDbHelper(app).add(new BwEntry(2, "+7444", "", null), app);
        BlackList list = Robolectric.buildActivity(BlackList.class, new Intent(app, BlackList.class).putExtra("type", 2)).setup().get();
        layout(list.bind.getRecyclerView());
        // A long press copies the row's number to the clipboard.
        list.bind.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("+7444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void historyListsOnlyThatNumbersCalls() {
        CallDatabaseHelper calls = new CallDatabaseHelper(app);
        calls.addCall(new CallRecord("+7001", "", "", "1", "104"));
        calls.addCall(new CallRecord("+7002", "", "", "5", "503"));
        // There are two calls from +7001 and one from +7002; the history screen for +7001 must
        // list only its two.
        calls.addCall(new CallRecord("+7001", "", "", "5", "503"));
        NumberHistory history = Robolectric.buildActivity(NumberHistory.class,
                new Intent(app, NumberHistory.class).putExtra("phone", "+7001")).setup().get();
        assertEquals(2, history.b.getList().getAdapter().getItemCount());
    }

    @Test
    public void cacheIsClearedFromUnsafeSettings() {
        new CacheDatabase(app).add(new CallRecord("+7003", "", "", "1", "1381"));
        UnsafeSettings unsafe = Robolectric.buildActivity(UnsafeSettings.class).setup().get();
        // The cache button starts CacheManagement, built here from the started intent. It lists
        // the cached number until cleared, and clearing also empties the CallsCache table.
        unsafe.findViewById(R.id.cacheButton).performClick();
        Intent open = shadowOf(unsafe).getNextStartedActivity();
        CacheManagement cache = Robolectric.buildActivity(CacheManagement.class, open).setup().get();
        assertTrue(cache.b.getCacheText().getText().toString().contains("+7003"));
        cache.b.getClearCacheButton().performClick();
        assertEquals(app.getString(R.string.cacheEmpty), cache.b.getCacheText().getText().toString());
        assertEquals(0, new CacheDatabase(app).getReadableDatabase().rawQuery("SELECT * FROM CallsCache", null).getCount());
    }

    @Test
    public void unsafeSwitchesAreStoredAndRestored() {
        UnsafeSettings unsafe = Robolectric.buildActivity(UnsafeSettings.class).setup().get();
        // The mute switch is written to Settings under muteCalls, and a new screen reads it back
        // as checked.
        unsafe.findViewById(R.id.muteCallsSwitch).performClick();
        assertTrue(app.getSharedPreferences("Settings", 0).getBoolean("muteCalls", false));
        UnsafeSettings again = Robolectric.buildActivity(UnsafeSettings.class).setup().get();
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.muteCallsSwitch)).isChecked());
    }
}
