package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): the flag store (its lock object). */
public final class p3_2 {
    public static final Object f = new Object();

    private p3_2() {}
}
