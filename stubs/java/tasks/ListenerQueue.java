package tasks;

import androidx.emoji2.text.s_2;
import playtasks.CompleteListener;
import playtasks.FailureListenerEntry;
import java.util.ArrayList;
import java.util.List;

/* Stand-in for Google Play Core (a Google service that cannot work here): the listeners of a task, told once it completes. */
public final class ListenerQueue {
    private final List<Object> entries = new ArrayList<>();

    public synchronized void add(Object entry) {
        entries.add(entry);
    }

    /** Tells every waiting listener about the completed [task]. */
    public void flush(s_2 task) {
        List<Object> ready;
        synchronized (this) {
            ready = new ArrayList<>(entries);
            entries.clear();
        }
        for (Object entry : ready) {
            if (entry instanceof FailureListenerEntry) {
                ((FailureListenerEntry) entry).complete(task);
            } else {
                ((CompleteListener) entry).onComplete(task);
            }
        }
    }
}
