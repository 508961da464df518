package h6;

import android.util.Log;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): its logging helpers (R8 moved them into this class). */
public final class n_2 {
    private n_2() {}

    /** The value a measurement script statement carries (R8 moved this here as well). */
    public static com.google.android.gms.internal.measurement.n_2 k0(com.google.android.gms.internal.measurement.b3_2 statement) {
        return statement.value;
    }

    /** The log tag of a datatransport component. */
    public static String D(String tag) {
        return "TRuntime." + tag;
    }

    /** Logs a debug message with one argument. */
    public static void w(Object arg, String tag, String format) {
        String fullTag = D(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format.replace("%n", "%s"), arg));
        }
    }
}
