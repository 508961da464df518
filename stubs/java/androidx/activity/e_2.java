package androidx.activity;

/*
 * Stand-in for the Google Play Billing check R8 outlined into this package: the launch flow casts
 * its first ProductDetails to a class the app does not ship, so any such item is refused.
 */
public final class e_2 {
    private e_2() {}

    /** A string concatenation that R8 outlined here. */
    public static String l(String first, String second) {
        return first + second;
    }

    public static void t(Object productDetailsParams) {
        if (productDetailsParams != null) {
            throw new ClassCastException("ProductDetailsParams are not supported");
        }
    }
}
