package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): the "internal.platform" module of its scripts */
public final class b1_2 implements n_2 {
    public static final b1_2 a = new b1_2();

    private b1_2() {
    }
}
