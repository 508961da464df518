/*
 * Checks that one lambda class builds a different value for each kind number given to its
 * constructor: kind 2 combines a triple of longs into a BigInteger, kind 0 yields a
 * SavedStateHandlesVM for an activity, and kind 5 returns the list it was given.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import java.math.BigInteger;
import java.util.Collections;

import kotlin.Triple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificateChainLambdaTest {
    @Test
    public void lazyValuesAreMadeAsTheirKindSays() {
        BigInteger version = (BigInteger) new CertificateChainLambda(2, new Triple<>(1L, 2L, 3L)).invoke();
        // The triple (1, 2, 3) must come out as 1 shifted left 64 bits, plus 2 shifted left 32,
        // plus 3.
        assertEquals(BigInteger.ONE.shiftLeft(64).add(BigInteger.valueOf(2).shiftLeft(32)).add(BigInteger.valueOf(3)), version);

        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Object handles = new CertificateChainLambda(0, owner).invoke();
        assertTrue(handles instanceof SavedStateHandlesVM);
        // A second lambda for the same owner must return the very same object, so kind 0 does not
        // build a new one per call.
        assertSame(handles, new CertificateChainLambda(0, owner).invoke());

        assertSame(Collections.emptyList(), new CertificateChainLambda(5, Collections.emptyList()).certificateList());
    }
}
