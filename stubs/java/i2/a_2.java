package i2;

import inject.ValueFactory;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): a provider that makes its value once. */
public final class a_2 implements ValueFactory {
    private final ValueFactory delegate;
    private Object value;
    private boolean made;

    private a_2(ValueFactory delegate) {
        this.delegate = delegate;
    }

    public static a_2 a(ValueFactory delegate) {
        return delegate instanceof a_2 ? (a_2) delegate : new a_2(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            value = delegate.get();
            made = true;
        }
        return value;
    }
}
