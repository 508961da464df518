package l3;

import measurement.MeasurementRuntime;
import android.content.SharedPreferences;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): the owner of its preferences */
public final class q3_2 {
    /** The runtime. */
    public final Object a;
    private final SharedPreferences preferences;

    public q3_2(MeasurementRuntime runtime, SharedPreferences preferences) {
        this.a = runtime;
        this.preferences = preferences;
    }

    public SharedPreferences o() {
        return preferences;
    }
}
