package l3;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): its runtime, which holds the logger */
public final class c4_2 {
    public final e3_2 i = new e3_2();

    /** Fails when the part was not set up. */
    public static void k(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
