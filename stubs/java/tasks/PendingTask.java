package tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/* Stand-in for Firebase (a Google service that cannot work here): a task of Google Play services, which completes once and runs what follows it on the given executor. */
public final class PendingTask {
    private final CompletableFuture<Object> result;

    public PendingTask(Object result) {
        this(CompletableFuture.completedFuture(result));
    }

    private PendingTask(CompletableFuture<Object> result) {
        this.result = result;
    }

    /** The result, or null while the task runs. */
    public Object getResult() {
        // Gives null while the task runs, unlike Google Play services, whose getResult throws
        // IllegalStateException.
        return result.getNow(null);
    }

    /** The task of [continuation]'s result, run on [executor] once this task completes. */
    public PendingTask continueWith(Executor executor, ResultContinuation continuation) {
        return new PendingTask(result.thenApplyAsync(value -> continuation.then(this), executor));
    }

    /** Runs the continuation, which gives a task, and completes with that task's result. */
    public PendingTask continueWithTask(Executor executor, ResultContinuation continuation) {
        return new PendingTask(result.thenComposeAsync(value -> ((PendingTask) continuation.then(this)).result, executor));
    }
}
