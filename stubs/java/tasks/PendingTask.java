package tasks;

import java.util.concurrent.Executor;

/* Stand-in for Firebase (a Google service that cannot work here): a task of Google Play services. */
public final class PendingTask {
    private final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    /** The task of [continuation]'s result, run on [executor]. */
    /** Runs the continuation, which gives a task, and gives that task's result. */
    public PendingTask continueWithTask(Executor executor, ResultContinuation continuation) {
        PendingTask[] next = new PendingTask[1];
        executor.execute(() -> next[0] = (PendingTask) continuation.then(this));
        return new PendingTask(next[0] == null ? null : next[0].getResult());
    }

    public PendingTask continueWith(Executor executor, ResultContinuation continuation) {
        Object[] next = new Object[1];
        executor.execute(() -> next[0] = continuation.then(this));
        return new PendingTask(next[0]);
    }
}
