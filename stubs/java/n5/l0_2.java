package n5;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a check of a scope before its statements run (R8 moved it here) */
public final class l0_2 {
    private l0_2() {
    }

    public static void P(Object scope) {
        if (scope == null) {
            throw new IllegalStateException("No scope to run in");
        }
    }
}
