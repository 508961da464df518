package r3;

/* Stand-in for a Material Components internal that the library does not expose (AnimationUtils.lerp, its arguments in R8's order) */
public final class a_2 {
    private a_2() {
    }

    public static int c(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
