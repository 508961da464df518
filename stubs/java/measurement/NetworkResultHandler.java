package measurement;

import java.util.Map;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): handles the result of an upload */
public interface NetworkResultHandler {
    void handleResult(String event, int status, Throwable error, byte[] body, Map headers);
}
