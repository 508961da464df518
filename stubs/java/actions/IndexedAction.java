package actions;

import java.util.concurrent.Executor;

/* Stand-in for Firebase (a Google service that cannot work here): runs a step on the calling thread. */
public final class IndexedAction implements Executor {
    public IndexedAction(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
