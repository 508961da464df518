package k2;

import inject.ValueFactory;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): kind 0 provides the upload scheduler; kind 1 the scheduler start-up. */
public final class d_2 implements ValueFactory {
    public d_2(Object a, Object b, Object c, Object d, int kind) {
    }

    @Override
    public Object get() {
        return new l2.d_2();
    }
}
