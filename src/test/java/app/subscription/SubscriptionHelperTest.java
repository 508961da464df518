/*
 * Checks how SubscriptionHelper reads flag overrides from a file in device-protected storage, and
 * how its component opens the event store. Overrides are read only on a userdebug build with
 * test-keys. The result is cached in the static j3_2.a, so that cache is cleared after each test
 * and between the two reads below.
 */
package app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.zzii;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import store.EventStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionHelperTest {
    @After
    public void forget() {
        j3_2.a = null;
    }

    @Test
    public void overridesAreReadOnlyOnDebugBuildsWithTestKeys() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.createDeviceProtectedStorageContext().getDir("phenotype_hermetic", 0), "overrides.txt");
        // Each line holds a package, a flag name and a value, URL-decoded, so %20 becomes a space
        // and %2F a slash; the two-token broken line is dropped.
        Files.write(file.toPath(), "callfilter.app flag%20one on%2Fyes\nbroken line\nother.app flag 2\n".getBytes());

        // With the default build type and tags, no overrides are reported.
        assertFalse(((zzii) new SubscriptionHelper(context).a()).b());

        j3_2.a = null;
        ShadowBuild.setType("userdebug");
        ShadowBuild.setTags("test-keys");
        zzii overrides = (zzii) new SubscriptionHelper(context).a();
        assertTrue(overrides.b());
        SimpleArrayMap packages = ((h3_2) overrides.a()).packages;
        assertEquals(2, packages.size());
        assertEquals("on/yes", ((SimpleArrayMap) packages.get("callfilter.app")).get("flag one"));
        assertEquals("2", ((SimpleArrayMap) packages.get("other.app")).get("flag"));
    }

    @Test
    public void transportComponentOpensTheEventStore() {
        Context context = RuntimeEnvironment.getApplication();
        // The component's q provider yields the event store; its database sits at the app's
        // datatransport events path and its q supplier gives callfilter.app.
        EventStore store = (EventStore) new SubscriptionHelper(context).buildComponent().q.get();
        assertSame(m2.a_2.f, store.p);
        assertEquals("callfilter.app", store.q.get());
        assertEquals(context.getDatabasePath("com.google.android.datatransport.events").getPath(), store.getDatabase().getPath());
    }
}
