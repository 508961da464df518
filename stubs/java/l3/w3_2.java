package l3;

import java.util.concurrent.Callable;
import tasks.PendingTask;
import tasks.ResultContinuation;

/* Stand-in for Firebase Crashlytics (a Google service that cannot work here): the continuation of its background worker that runs the submitted callable */
public final class w3_2 implements ResultContinuation {
    private final Callable callable;

    public w3_2(Object worker, int kind, Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object then(PendingTask task) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
