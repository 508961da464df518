package measurement;

import android.os.Bundle;
import android.util.Log;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): records analytics events; with no measurement service, they go to logcat */
public class EventRecorder extends RuntimeComponent {
    public EventRecorder(Object runtime) {
        super(runtime);
    }

    public void recordEvent(String origin, String name, Bundle params, boolean flag, boolean mark, long timestampMillis) {
        Log.i("FA", "Event " + origin + "/" + name + " at " + timestampMillis + ": " + params);
    }
}
