package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a value that ends a statement list (a return), holding its result */
public final class f_2 implements n_2 {
    public final n_2 value;

    public f_2(n_2 value) {
        this.value = value;
    }
}
