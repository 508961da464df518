package tasks;

/* Stand-in for Firebase (a Google service that cannot work here): what follows a task. */
public interface ResultContinuation {
    Object then(PendingTask task);
}
