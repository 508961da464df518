package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): the flag overrides once read. */
public final class j3_2 {
    public static zzii a;

    private j3_2() {}
}
