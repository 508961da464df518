package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import app.runtime.ResourceHolder;

/* Stand-in for a Material Components internal that the library does not expose (the state-list animator's listener, which forgets the finished animator) */
public final class d_2 extends AnimatorListenerAdapter {
    private final Object owner;

    public d_2(int kind, Object owner) {
        this.owner = owner;
    }

    /** The state-list animator (ResourceHolder kind 15) keeps its running animator in mDecor. */
    @Override
    public void onAnimationEnd(Animator animation) {
        ResourceHolder animator = (ResourceHolder) owner;
        if (animator.mDecor == animation) {
            animator.mDecor = null;
        }
    }
}
