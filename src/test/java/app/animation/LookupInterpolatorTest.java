/*
 * Checks a sample-table interpolator, made concrete by an empty anonymous subclass, at its clamped
 * ends and between neighbouring samples.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookupInterpolatorTest {
    @Test
    public void interpolatesBetweenNeighbouringSamplesAndClampsTheEnds() {
        LookupInterpolator curve = new LookupInterpolator(new float[] {0f, 0.5f, 0.6f, 1f, 1f}) {};
        assertEquals(0f, curve.getInterpolation(-1f), 0f);
        assertEquals(1f, curve.getInterpolation(2f), 0f);
        // Five samples sit 0.25 apart, so 0.125 lies halfway between 0 and 0.5, giving 0.25, and
        // 0.375 lies halfway between 0.5 and 0.6, giving 0.55.
        assertEquals(0.25f, curve.getInterpolation(0.125f), 1e-6f);
        assertEquals(0.55f, curve.getInterpolation(0.375f), 1e-6f);
        assertEquals(1f, curve.getInterpolation(0.99f), 1e-6f);
    }
}
