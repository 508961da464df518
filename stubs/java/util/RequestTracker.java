package util;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for Firebase (a Google service that cannot work here) Messaging: the requests under way, by key. */
public final class RequestTracker {
    public final Map<String, Object> pending = new HashMap<>();
}
