package com.google.android.gms.internal.measurement;

import inject.ValueFactory;
import java.util.HashMap;

/* Stand-in for Google Play Billing (its purchase-update broadcast manager: n the context, o the receiver) and Google datatransport (its backend registry), which R8 merged into one class; neither service can work here. */
public final class i3_2 implements ValueFactory {
    public final Object n;
    public final Object o;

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
