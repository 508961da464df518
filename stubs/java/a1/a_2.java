package a1;

import inject.ValueFactory;
import o2.c_2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): provides the wall clock (kind 0) or the store schema version (kind 1). */
public final class a_2 implements ValueFactory {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? new c_2(0) : Integer.valueOf(5);
    }
}
