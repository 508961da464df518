package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.o_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceHolderTest {
    @Test
    public void scriptScopeResolvesThroughItsParent() {
        ResourceHolder interpreter = new ResourceHolder(12);
        ResourceHolder root = (ResourceHolder) interpreter.mDecor;
        ResourceHolder scope = (ResourceHolder) interpreter.mWindow;
        assertEquals(new g_2(0.0), scope.lookupValue("runtime.counter"));

        scope.setVariable("runtime.counter", new g_2(2.0));
        scope.defineLocal("local", new g_2(1.0));
        assertEquals(new g_2(2.0), root.lookupValue("runtime.counter"));
        assertFalse(root.hasVariable("local"));
        assertTrue(scope.hasVariable("local"));
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> root.lookupValue("local"));
        assertEquals("local is not defined", missing.getMessage());

        f_2 result = (f_2) scope.evaluateStatements(new d_2(Arrays.asList(
                new m_2("y", new g_2(3.0)), new f_2(new o_2("y")), new m_2("z", new g_2(4.0)))));
        assertEquals(new g_2(3.0), result.value);
        assertFalse(scope.hasVariable("z"));
    }
}
