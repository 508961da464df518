package g2;

import android.content.Context;
import inject.ValueFactory;
import k2.b_2;
import m2.a_2;
import o2.c_2;
import store.EventStore;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): kind 2 makes the event store; kind 1 the scheduler; kind 0 the runtime (its scheduler). */
public final class t_2 implements ValueFactory {
    private final ValueFactory a;
    private final ValueFactory b;
    private final Object c;
    private final Object d;
    private final Object e;
    private final int kind;

    public t_2(ValueFactory a, ValueFactory b, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                Object[] schema = (Object[]) ((ValueFactory) d).get();
                return new EventStore((Context) schema[0], (String) schema[1], (c_2) a.get(),
                        (a_2) ((ValueFactory) c).get(), (ValueFactory) e);
            case 1:
                return new b_2(((ValueFactory) c).get(), ((ValueFactory) d).get());
            default:
                return ((ValueFactory) c).get();
        }
    }
}
