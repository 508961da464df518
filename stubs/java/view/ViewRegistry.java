package view;

import java.util.WeakHashMap;

/* Stand-in for an AndroidX internal that the library does not expose (ViewCompat's weak map of views) */
public final class ViewRegistry {
    public static final WeakHashMap weakViews = new WeakHashMap();

    private ViewRegistry() {
    }
}
