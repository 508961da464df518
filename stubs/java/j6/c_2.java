package j6;

import android.content.Context;
import inject.ValueFactory;
import tasks.PendingTask;
import tasks.ResultContinuation;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): provides the app's package name. R8 merged Crashlytics' background worker continuation into it (kind 29), which drops the result so the next task runs. */
public final class c_2 implements ValueFactory, ResultContinuation {
    private final Object context;

    public c_2(int kind, Object context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return ((Context) ((ValueFactory) context).get()).getPackageName();
    }

    @Override
    public Object then(PendingTask task) {
        return null;
    }
}
