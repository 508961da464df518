package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a statement as its protocol buffer carries it */
public final class b3_2 {
    public final n_2 value;

    public b3_2(n_2 value) {
        this.value = value;
    }
}
