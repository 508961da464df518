package com.google.android.gms.internal.measurement;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): a definition of a local variable, which evaluates to undefined */
public final class m_2 implements n_2 {
    public final String name;
    public final n_2 value;

    public m_2(String name, n_2 value) {
        this.name = name;
        this.value = value;
    }
}
