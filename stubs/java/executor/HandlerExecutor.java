package executor;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/* Stand-in for Google Play Core (a Google service that cannot work here): runs tasks on a Looper's thread. */
public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
