package r7;

/* Stand-in for Play Core split install (a Google service that cannot work here): its null check of provided values */
public final class l_2 {
    private l_2() {
    }

    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
