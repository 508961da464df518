package x2;

import android.animation.ValueAnimator;

/* Stand-in for a Material Components internal that the library does not expose (a state of the state-list animator and its animator) */
public final class i_2 {
    public final int[] specs;
    public final ValueAnimator animator;

    public i_2(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
