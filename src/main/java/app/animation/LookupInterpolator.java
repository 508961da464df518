/*
 * Maps an input fraction to an output by linear interpolation in a table of evenly spaced samples,
 * returning 0 below the range and 1 above it.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float t) {
        if (t >= 1f) {
            return 1f;
        }
        if (t <= 0f) {
            return 0f;
        }

        // With five values step is 0.25; t = 0.6 gives position 2 and weight 0.4, so the result
        // lies 40% of the way from values[2] to values[3]. The min keeps position + 1 inside the
        // table.
        int position = Math.min((int) (t * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = t - quantized;
        float weight = diff / step;

        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
