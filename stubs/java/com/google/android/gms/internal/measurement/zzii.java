package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): an optional value. */
public abstract class zzii {
    /** The value. */
    public abstract Object a();

    /** Whether there is one. */
    public abstract boolean b();
}
