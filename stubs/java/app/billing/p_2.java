package app.billing;

import inject.ValueFactory;
import m2.a_2;
import o2.c_2;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): provides the uptime clock (kind 0), the store database name (1) or the store limits (2). */
public final class p_2 implements ValueFactory {
    private final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new c_2(1);
            case 1:
                return "com.google.android.datatransport.events";
            default:
                return a_2.f;
        }
    }
}
