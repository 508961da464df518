package h2;

import inject.ValueFactory;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): kind 0 provides the backends' creation context (context, clocks); kind 1 the schema (context, database name, version). */
public final class e_2 implements ValueFactory {
    public final ValueFactory a;
    public final ValueFactory b;
    public final ValueFactory c;

    public e_2(ValueFactory a, ValueFactory b, ValueFactory c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object get() {
        return new Object[] {a.get(), b.get(), c.get()};
    }
}
