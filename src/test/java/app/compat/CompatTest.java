/*
 * Covers three compatibility helpers: a component factory that reports the app's target SDK as a
 * library version, the choice of the font entry that best matches a requested style, and a
 * delegate that fails a future at most once.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.appcompat.app.p0_2;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;

import app.listeners.TaskCallbacks;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    @Test
    public void libraryVersionsAreReadFromTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        // create gets a lookup that returns the application context for any requested type, and
        // callback kind 20 must yield the target SDK as a decimal string.
        LibraryVersionInfo target = (LibraryVersionInfo) new ComponentFactory(0, new TaskCallbacks(20), "android-target-sdk").create(type -> context);
        assertEquals("android-target-sdk", target.name);
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), target.version);
        // With callback kind 23 and the installer name, the version must come out as an empty
        // string here.
        assertEquals("", ((LibraryVersionInfo) new ComponentFactory(0, new TaskCallbacks(23), "android-installer").create(type -> context)).version);
    }

    @Test
    public void fontClosestToTheStyleIsChosen() {
        FontFileResourceEntry regular500 = new FontFileResourceEntry("a", 500, false, null, 0, 1);
        FontFileResourceEntry italic400 = new FontFileResourceEntry("b", 400, true, null, 0, 2);
        FontFileResourceEntry bold = new FontFileResourceEntry("c", 700, false, null, 0, 3);
        Object[] fonts = {regular500, italic400, bold};
        p0_2 styles = new p0_2(6, null);
        // With these styles, indexes 0 and 2 must choose the italic 400 entry and index 1 the 700
        // entry.
        assertSame(italic400, CompatDelegate.selectBestMatch(fonts, 0, styles));
        assertSame(bold, CompatDelegate.selectBestMatch(fonts, 1, styles));
        assertSame(italic400, CompatDelegate.selectBestMatch(fonts, 2, styles));
    }

    @Test
    public void futureFailsOnlyOnce() throws Exception {
        ResolvableFuture<Object> future = ResolvableFuture.create();
        AtomicInteger notified = new AtomicInteger();
        // Runnable::run runs the listener on the thread that completes the future, so the count
        // can be read right after setFailure.
        future.addListener(notified::incrementAndGet, Runnable::run);
        CompatDelegate delegate = new CompatDelegate(0, future);
        IllegalStateException first = new IllegalStateException("first");
        delegate.setFailure(first);
        // This second failure must be ignored: get() still reports the first exception as its
        // cause and the listener runs only once.
        delegate.setFailure(new IllegalStateException("second"));
        try {
            future.get();
            fail();
        } catch (java.util.concurrent.ExecutionException e) {
            assertSame(first, e.getCause());
        }
        assertEquals(1, notified.get());
    }
}
