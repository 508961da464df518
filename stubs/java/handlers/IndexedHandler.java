package handlers;

import tasks.PendingTask;
import tasks.ResultContinuation;

/* Stand-in for Firebase (a Google service that cannot work here) Messaging: the result when the messaging service cannot be bound (403). */
public final class IndexedHandler implements ResultContinuation {
    public IndexedHandler(int kind) {
    }

    @Override
    public Object then(PendingTask task) {
        return 403;
    }
}
