package measurement;

import android.os.Bundle;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): told of an error event */
public interface ErrorEventListener {
    void onErrorEvent(String event, Bundle params);
}
