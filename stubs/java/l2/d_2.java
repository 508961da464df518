package l2;

import contexts.ContextInfo;
import java.util.HashMap;
import java.util.Map;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): schedules the upload of a transport's events. */
public final class d_2 {
    /** The contexts scheduled, with their attempt numbers. */
    public final Map<ContextInfo, Integer> scheduled = new HashMap<>();

    /**
     * Only records the attempt; the real scheduler also schedules an upload job.
     */
    public void a(ContextInfo context, int attempt, boolean force) {
        if (force || !scheduled.containsKey(context)) {
            scheduled.put(context, attempt);
        }
    }
}
