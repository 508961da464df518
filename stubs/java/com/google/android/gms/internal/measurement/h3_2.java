package com.google.android.gms.internal.measurement;

import androidx.collection.SimpleArrayMap;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): flag overrides by package, as read from the overrides file. */
public final class h3_2 {
    public final SimpleArrayMap packages;

    public h3_2(SimpleArrayMap packages) {
        this.packages = packages;
    }
}
