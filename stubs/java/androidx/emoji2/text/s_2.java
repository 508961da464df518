package androidx.emoji2.text;

import playtasks.CompleteListener;
import tasks.ListenerQueue;

/* Stand-in for Google Play Core (a Google service that cannot work here): a task (R8 moved the class into this package). */
public final class s_2 {
    /** The listeners waiting for completion. */
    public final Object c = new ListenerQueue();
    private boolean complete;
    private Object result;
    private Exception error;

    public static s_2 forResult(Object result) {
        s_2 task = new s_2();
        task.complete = true;
        task.result = result;
        return task;
    }

    public static s_2 forError(Exception error) {
        s_2 task = new s_2();
        task.complete = true;
        task.error = error;
        return task;
    }

    /** Whether it succeeded. */
    public boolean h() {
        return complete && error == null;
    }

    /** Its result. */
    public Object d() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    /** Its error, or null. */
    public Exception c() {
        return error;
    }

    /** Tells the waiting listeners, once it has completed. */
    public void l() {
        if (complete) {
            ((ListenerQueue) c).flush(this);
        }
    }

    /** Adds a completion listener. */
    public s_2 a(CompleteListener listener) {
        ((ListenerQueue) c).add(listener);
        l();
        return this;
    }
}
