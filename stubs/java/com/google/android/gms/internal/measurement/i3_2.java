package com.google.android.gms.internal.measurement;

import app.runtime.ResourceHolder;
import inject.ValueFactory;
import java.util.HashMap;

/* Stand-in for Google Play Billing (its purchase-update broadcast manager: n the context, o the receiver) and Google datatransport (its backend registry) and Google Play services measurement (the evaluator of its scripts), which R8 merged into one class; none of them can work here. */
public final class i3_2 implements ValueFactory {
    public final Object n;
    public final Object o;

    /** The script evaluator. */
    public i3_2(int kind) {
        this.n = null;
        this.o = null;
    }

    /** The value of a script value in the scope. */
    public n_2 E(ResourceHolder scope, n_2 value) {
        if (value instanceof o_2) {
            return scope.lookupValue(((o_2) value).name);
        }
        if (value instanceof m_2) {
            scope.defineLocal(((m_2) value).name, E(scope, ((m_2) value).value));
            return n_2.a;
        }
        if (value instanceof f_2) {
            return new f_2(E(scope, ((f_2) value).value));
        }
        if (value instanceof d_2) {
            return scope.evaluateStatements((d_2) value);
        }
        return value;
    }

    public i3_2(Object context, Object receiver) {
        this.n = context;
        this.o = receiver;
    }

    /** The datatransport backend registry: no backends are installed here. */
    public i3_2(Object context, int kind, Object creationContext) {
        this.n = context;
        this.o = creationContext;
    }

    @Override
    public Object get() {
        return new HashMap<String, Object>();
    }
}
