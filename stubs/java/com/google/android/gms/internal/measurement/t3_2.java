package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): supplies the flag overrides. */
public interface t3_2 {
    Object a();
}
