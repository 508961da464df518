package measurement;

import java.util.Map;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): told of the result of an upload */
public interface NetworkCallback {
    void onNetworkResult(String event, int status, Throwable error, byte[] body, Map headers);
}
