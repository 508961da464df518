package playtasks;

import android.os.Looper;
import executor.HandlerExecutor;

/* Stand-in for Google Play Core (a Google service that cannot work here): the main-thread executor of its tasks. */
public final class MainExecutors {
    public static final HandlerExecutor MAIN = new HandlerExecutor(Looper.getMainLooper());

    private MainExecutors() {}
}
