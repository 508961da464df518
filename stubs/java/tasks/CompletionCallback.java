package tasks;

/* Stand-in for Firebase (a Google service that cannot work here): told when a task completes. */
public interface CompletionCallback {
    void onComplete(PendingTask task);
}
