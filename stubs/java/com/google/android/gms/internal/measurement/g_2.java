package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a number value of its script interpreter */
public final class g_2 implements n_2 {
    public final Double value;

    public g_2(Double value) {
        this.value = value;
    }
}
