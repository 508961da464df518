package playtasks;

import androidx.emoji2.text.s_2;
import java.util.concurrent.Executor;

/* Stand-in for Google Play Core (a Google service that cannot work here): a failure listener waiting on a task, with its executor. */
public final class FailureListenerEntry {
    private final Executor executor;
    private final FailureListener listener;

    public FailureListenerEntry(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void complete(s_2 task) {
        if (!task.h()) {
            Exception error = task.c();
            executor.execute(() -> listener.onFailure(error));
        }
    }
}
