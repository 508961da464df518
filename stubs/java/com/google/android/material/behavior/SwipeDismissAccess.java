package com.google.android.material.behavior;

/* Stand-in for a Material Components internal that the library does not expose: reads the swipe direction, which SwipeDismissBehavior keeps package-private */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
