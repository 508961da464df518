package j6;

import android.content.Context;
import inject.ValueFactory;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): provides the app's package name. */
public final class c_2 implements ValueFactory {
    private final ValueFactory context;

    public c_2(int kind, ValueFactory context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return ((Context) context.get()).getPackageName();
    }
}
