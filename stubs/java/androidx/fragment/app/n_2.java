package androidx.fragment.app;

import android.content.Context;
import inject.ValueFactory;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): provides the application context (R8 moved the class into this package). */
public final class n_2 implements ValueFactory {
    private final Context context;

    public n_2(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
