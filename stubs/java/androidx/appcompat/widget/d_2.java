package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;

/* Stand-in for a Material Components internal that the library does not expose (the state-list animator's listener, which forgets the finished animator) */
public final class d_2 extends AnimatorListenerAdapter {
    private final Object owner;

    public d_2(int kind, Object owner) {
        this.owner = owner;
    }
}
