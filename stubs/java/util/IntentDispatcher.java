package util;

import android.content.Context;
import android.content.Intent;
import tasks.PendingTask;

/* Stand-in for Firebase (a Google service that cannot work here) Messaging: hands a message intent to the app's messaging service. */
public final class IntentDispatcher {
    public static final Object LOCK = new Object();

    private IntentDispatcher() {}

    /** Starts the service for [intent]; the task holds -1 when it started, 404 when no service takes it. */
    public static PendingTask dispatch(Context context, Intent intent) {
        synchronized (LOCK) {
            return new PendingTask(context.startService(intent) != null ? -1 : 404);
        }
    }
}
