package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a reference to a variable, which evaluates to the variable's value */
public final class o_2 implements n_2 {
    public final String name;

    public o_2(String name) {
        this.name = name;
    }
}
