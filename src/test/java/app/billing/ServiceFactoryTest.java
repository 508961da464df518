/*
 * Exercises unrelated behaviours of one factory class, most chosen by the kind number given to its
 * constructor: settings read from JSON with defaults, a choice between a local and a remote module
 * version, a tab indicator's bounds, and a check for an optimized split file. Each test builds its
 * own factory, so nothing is shared between tests except the temporary folder rule.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.internal.zzbx;

import java.io.File;
import java.io.IOException;

import lookup.ValueLookup;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {
    @Test
    public void settingsJsonGetsDefaultsAndNeedsFeatures() throws JSONException {
        ServiceFactory factory = new ServiceFactory();
        long before = System.currentTimeMillis();
        // Only collect_anrs is given, so collect_reports must default to true and
        // collect_build_ids to false, and the empty session object leaves its event limit at 8.
        r5.b_2 settings = factory.i(factory, new JSONObject("{\"features\":{\"collect_anrs\":true},\"session\":{}}"));
        assertTrue(settings.features.collectReports);
        assertTrue(settings.features.collectAnrs);
        assertFalse(settings.features.collectBuildIds);
        assertEquals(8, settings.session.maxCustomExceptionEvents);
        assertEquals(10.0, settings.onDemandUploadRatePerMinute, 0);
        assertEquals(1.2, settings.onDemandBackoffBase, 0);
        assertEquals(60, settings.onDemandBackoffStepDurationSeconds);
        // Without expires_at the expiry must be at least an hour after the time taken before the
        // call.
        assertTrue(settings.expiresAtMillis >= before + 3600_000L);

        r5.b_2 given = factory.i(factory, new JSONObject("{\"features\":{},\"expires_at\":5,\"session\":{\"max_custom_exception_events\":2}}"));
        assertEquals(5L, given.expiresAtMillis);
        assertEquals(2, given.session.maxCustomExceptionEvents);
        // A document with neither features nor session must fail with JSONException instead of
        // getting defaults.
        assertThrows(JSONException.class, () -> factory.i(factory, new JSONObject("{\"cache_duration\":1}")));
    }

    /**
     * The lookup ignores context and module id: getValue always gives the local number and
     * getValueWithFlag always gives the remote one.
     */
    private static ValueLookup versions(int local, int remote) {
        return new ValueLookup() {
            @Override
            public int getValue(Context context, String moduleId) {
                return local;
            }

            @Override
            public int getValueWithFlag(Context context, String moduleId, boolean remoteFlag) {
                return remote;
            }
        };
    }

    /**
     * Runs n for the given kind with those fixed versions and returns the c field of the result.
     */
    private static int chosen(int kind, int local, int remote) {
        return new ServiceFactory(kind).n(RuntimeEnvironment.getApplication(), "module", versions(local, remote)).c;
    }

    @Test
    public void versionPolicyPicksTheSideItsKindSays() {
        // Traced cases: kind 6 gives 1 with remote 1 and -1 with remote 0 despite local 5; kind 7
        // gives 0 with only a local version and 1 with only a remote one; kind 8 gives 1 only when
        // remote exceeds local; kind 9 gives 1 when remote is at least local, -1 when local is
        // higher, and 0 when both are 0.
        assertEquals(1, chosen(6, 5, 1));
        assertEquals(-1, chosen(6, 5, 0));
        assertEquals(0, chosen(7, 5, 0));
        assertEquals(1, chosen(7, 0, 2));
        assertEquals(-1, chosen(8, 3, 3));
        assertEquals(1, chosen(8, 3, 4));
        assertEquals(1, chosen(9, 3, 3));
        assertEquals(-1, chosen(9, 4, 3));
        assertEquals(0, chosen(9, 0, 0));
    }

    @Test
    public void tabIndicatorCoversTheContentOfTabViews() {
        // TabLayout is a Material view, so the application context is wrapped in a
        // MaterialComponents theme before building it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents);
        TabLayout tabs = new TabLayout(context);
        View plain = new View(context);
        plain.layout(10, 20, 110, 60);
        // With the default full-width indicator, a view that is not a tab view gets bounds equal
        // to its own edges.
        assertEquals(new RectF(10, 20, 110, 60), ServiceFactory.getIndicatorBounds(tabs, plain));

        // Turning full width off makes the bounds follow the tab's label, so the tab is laid out
        // in a 400 by 48 box to give that label real edges.
        tabs.setTabIndicatorFullWidth(false);
        TabLayout.Tab tab = tabs.newTab().setText("A long tab label");
        tabs.addTab(tab);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 400, 48);
        TextView label = null;
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            if (tab.view.getChildAt(i) instanceof TextView) {
                label = (TextView) tab.view.getChildAt(i);
            }
        }
        // The expected half width uses the label width but never less than 24, centred on the tab
        // view.
        int halfWidth = Math.max(label.getRight() - label.getLeft(), 24) / 2;
        int halfHeight = (label.getBottom() - label.getTop()) / 2;
        int centerX = (tab.view.getLeft() + tab.view.getRight()) / 2;
        int centerY = (tab.view.getTop() + tab.view.getBottom()) / 2;
        assertEquals(new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerX / 2 + centerY),
                ServiceFactory.getIndicatorBounds(tabs, tab.view));
    }

    /** Stands for the dex class whose static optimizedPathFor the split check calls. */
    public static final class DexFile {
        /**
         * Builds the expected path as the file's name inside the directory, and throws when the
         * directory is null.
         */
        static String optimizedPathFor(File file, File directory) {
            if (directory == null) {
                throw new IllegalStateException("no directory");
            }
            return new File(directory, file.getName()).getPath();
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splitCheckLooksForTheOptimizedFile() throws IOException {
        File dex = folder.newFile("split.dex");
        File optimized = folder.newFolder("oat");
        ServiceFactory check = new ServiceFactory(16);
        // The check gives false until a file of the same name exists in the oat folder, then true.
        assertFalse(check.d(new DexFile(), dex, optimized));
        assertTrue(new File(optimized, "split.dex").createNewFile());
        assertTrue(check.d(new DexFile(), dex, optimized));
        // A null directory makes optimizedPathFor throw, and the check must then throw zzbx.
        assertThrows(zzbx.class, () -> check.d(new DexFile(), dex, null));
    }
}
