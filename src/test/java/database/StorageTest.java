/*
 * Tests the storage helpers directly, without screens: the black and white lists in BwDbHelper
 * with exact and wildcard numbers, the call log in CallDatabaseHelper, and the bounded
 * CacheDatabase. Each test opens a helper on the application context, writes a few rows, then
 * checks them through the helper's own read methods or a raw query.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listLookupMatchesExactThenWildcardEntriesAndRefusesDuplicates() {
        BwDbHelper lists = new BwDbHelper(context);
        // A wildcard entry: each "*" stands for one digit, so "+74951119876" matches it, since its
        // first eight characters are equal and four digits follow.
        assertTrue(lists.add(new BwEntry(1, "+7495111****", "Office", null), context));
        assertTrue(lists.add(new BwEntry(2, "74951112233", "Friend", null), context));
        // The same number is refused even under another list code.
        assertFalse(lists.addEntry(new BwEntry(1, "74951112233", "", null), context));

        // The query has a "+" and the stored number has none, yet it matches; with both entries
        // matching, the exact white entry wins over the wildcard.
        BwMatch exact = lists.lookup(context, "+74951112233", true);
        assertEquals(2, exact.code);
        assertEquals("Friend", exact.label);
        BwMatch wildcard = lists.lookup(context, "+74951119876", true);
        assertEquals(1, wildcard.code);
        assertEquals("Office", wildcard.label);
        // With the last argument false, wildcard entries are not consulted, so the same number
        // finds nothing.
        assertEquals(0, lists.lookup(context, "+74951119876", false).code);
        // One digit differs inside the fixed part ("7496" against "7495"), so no entry matches.
        assertEquals(0, lists.lookup(context, "+74961119876", true).code);
    }

    @Test
    public void editedEntryIsFoundByItsOldNumber() {
        BwDbHelper lists = new BwDbHelper(context);
        lists.add(new BwEntry(1, "111", "a", null), context);
        // The old number in the array selects the row, which is replaced in place, not duplicated.
        lists.updateRow(new BwEntry(1, "222", "b", null), new String[] {"111"}, context);
        assertEquals(1, lists.getList(1).size());
        assertEquals("222", lists.getList(1).get(0).phone);
        assertEquals("b", lists.getList(1).get(0).name);
        assertTrue(lists.getList(2).isEmpty());
    }

    @Test
    public void reviewRecordGetsTodaysDateAndRepeatUpdatesTheNewestRow() {
        CallDatabaseHelper calls = new CallDatabaseHelper(context);
        calls.addCall(new CallRecord("+700", "", "", "1", "1381"));
        CallRecord logged = calls.getRecent(1).get(0);
        // The date is checked as a "dd.MM.yyyy" prefix in the default locale, so any time the
        // helper appends after it is ignored.
        String today = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        assertTrue(logged.date.startsWith(today));
        assertTrue(Long.parseLong(logged.timestamp) > 0);

        // Inserting the same number with 1 must update the newest row: one row remains, still
        // holding typeData "1381".
        calls.insert(new CallRecord("+700", "", "", "0", "0"), 1);
        assertEquals(1, calls.getHistory("+700").size());
        assertEquals("1381", calls.getHistory("+700").get(0).typeData);
    }

    @Test
    public void cacheKeepsTheVerdictFormAndStaysBounded() {
        CacheDatabase cache = new CacheDatabase(context);
        for (int i = 0; i < CacheDatabase.LIMIT + 5; i++) {
            // Adds five more records than the limit, each under a distinct number.
            cache.addRecord(new CallRecord("+7" + i, "", "", "1", "1381"));
        }
        // After trimming, exactly LIMIT rows remain.
        cache.trim();
        android.database.Cursor rows = cache.getReadableDatabase().rawQuery("SELECT type_data FROM CallsCache", null);
        assertEquals(CacheDatabase.LIMIT, rows.getCount());
        rows.moveToFirst();
        // A record added as "1381" comes back from the cache as "138".
        assertEquals("138", rows.getString(0));
        rows.close();
    }
}
