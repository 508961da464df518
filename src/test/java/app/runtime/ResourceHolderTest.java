/*
 * Tests ResourceHolder, whose constructor arguments choose the role an instance plays and which of
 * its general fields (mDecor, mWindow, mParent, mNavigationGuard) hold that role's state. The
 * roles covered are nested script scopes, a Bundle store backed by preferences, dependency
 * ordering, builders with required properties, and a worker that runs tasks on a given executor.
 * The tests read and set those fields directly, so changing which field holds what breaks them.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.o_2;

import android.content.Context;
import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import l3.q3_2;
import measurement.MeasurementRuntime;

import tasks.PendingTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceHolderTest {
    @Test
    public void scriptScopeResolvesThroughItsParent() {
        // Kind 12 sets up a root scope in mDecor and a child scope in mWindow; runtime.counter
        // starts at 0.0 and the child reaches it through its parent.
        ResourceHolder interpreter = new ResourceHolder(12);
        ResourceHolder root = (ResourceHolder) interpreter.mDecor;
        ResourceHolder scope = (ResourceHolder) interpreter.mWindow;
        assertEquals(0.0, ((g_2) scope.lookupValue("runtime.counter")).value, 0);

        // Setting an existing name from the child updates the root's value, while defineLocal
        // creates the name only in the child.
        scope.setVariable("runtime.counter", new g_2(2.0));
        scope.defineLocal("local", new g_2(1.0));
        assertEquals(2.0, ((g_2) root.lookupValue("runtime.counter")).value, 0);
        assertFalse(root.hasVariable("local"));
        assertTrue(scope.hasVariable("local"));
        // Looking up an unknown name throws, with the message being the name followed by is not
        // defined.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> root.lookupValue("local"));
        assertEquals("local is not defined", missing.getMessage());

        // Statements run in order up to the f_2 one. Its value is returned with y resolved to 3.0,
        // and the later assignment of z never runs, so z stays undefined.
        f_2 result = (f_2) scope.evaluateStatements(new d_2(Arrays.asList(
                new m_2("y", new g_2(3.0)), new f_2(new o_2("y")), new m_2("z", new g_2(4.0)))));
        assertEquals(3.0, ((g_2) result.value).value, 0);
        assertFalse(scope.hasVariable("z"));
    }

    @Test
    public void bundleIsKeptInPreferencesByType() {
        q3_2 owner = new q3_2(new MeasurementRuntime(), RuntimeEnvironment.getApplication().getSharedPreferences("measurement", Context.MODE_PRIVATE));
        Bundle bundle = new Bundle();
        bundle.putString("text", "a");
        bundle.putLong("count", 3L);
        bundle.putDouble("rate", 0.5);
        // Only the String, long and double entries are stored; the int entry is dropped.
        bundle.putInt("skipped", 1);
        new ResourceHolder(owner, "defaults", null, null).saveBundle(bundle);

        // A new holder with the same owner and name reads the values back, so they live in the
        // preferences and not in the instance.
        Bundle loaded = new ResourceHolder(owner, "defaults", null, null).loadBundleFromPrefs();
        assertEquals("a", loaded.getString("text"));
        assertEquals(3L, loaded.getLong("count"));
        assertEquals(0.5, loaded.getDouble("rate"), 0);
        assertFalse(loaded.containsKey("skipped"));

        // After an empty Bundle is saved, loading returns the fallback passed to the constructor,
        // the very same object.
        new ResourceHolder(owner, "defaults", null, null).saveBundle(new Bundle());
        Bundle fallback = new Bundle();
        assertSame(fallback, new ResourceHolder(owner, "defaults", fallback, null).loadBundleFromPrefs());
    }

    @Test
    public void dependenciesComeFirstAndCyclesAreRefused() {
        ResourceHolder graph = new ResourceHolder(3);
        SimpleArrayMap<Object, ArrayList<Object>> edges = (SimpleArrayMap) graph.mWindow;
        // For kind 3, mWindow is the edge map from a node to the nodes it depends on.
        edges.put("app", new ArrayList<>(Arrays.asList("db", "net")));
        edges.put("net", new ArrayList<>(Arrays.asList("db")));
        List<Object> sorted = new ArrayList<>();
        // The visit is depth-first and adds each node after its dependencies. app visits db, then
        // net, whose db is already visited, giving db, net, app.
        graph.visitDependency("app", (ArrayList) sorted, new HashSet());
        assertEquals(Arrays.asList("db", "net", "app"), sorted);

        // db now depends on app, closing the loop app, db, app, which the visit rejects.
        edges.put("db", new ArrayList<>(Arrays.asList("app")));
        RuntimeException cycle = assertThrows(RuntimeException.class, () -> graph.visitDependency("app", new ArrayList(), new HashSet()));
        assertEquals("This graph contains cyclic dependencies", cycle.getMessage());
    }

    @Test
    public void reportPartsNameEveryMissingField() {
        ResourceHolder image = new ResourceHolder(22);
        // Every missing required property is named in one message, in a fixed order.
        IllegalStateException missing = assertThrows(IllegalStateException.class, image::buildModuleInfo);
        assertEquals("Missing required properties: baseAddress size name", missing.getMessage());
        image.mWindow = 0L;
        image.mDecor = 10L;
        image.mParent = "lib.so";
        assertEquals("lib.so", image.buildModuleInfo().name);

        ResourceHolder system = new ResourceHolder(23);
        // With mDecor and mParent set, only buildVersion and jailbroken remain missing.
        system.mDecor = 3;
        system.mParent = "15";
        assertEquals("Missing required properties: buildVersion jailbroken",
                assertThrows(IllegalStateException.class, system::buildSystemInfo).getMessage());
    }

    @Test
    public void backgroundWorkerChainsItsTasks() {
        // Runnable::run executes work on the calling thread, so the ThreadLocal flag reads TRUE
        // here and both task results are ready without waiting.
        ResourceHolder worker = new ResourceHolder(Runnable::run, 21);
        assertEquals(Boolean.TRUE, ((ThreadLocal) worker.mNavigationGuard).get());
        assertEquals("done", worker.runOnExecutor(() -> "done").getResult());
        // The async form unwraps the PendingTask returned by the callable into its result.
        assertEquals("nested", worker.runOnExecutorAsync(() -> new PendingTask("nested")).getResult());
    }
}
