package com.google.android.gms.internal.measurement;

import androidx.lifecycle.x_2;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): the "require" function of its scripts, which gives the module registered under a name */
public final class ga implements n_2 {
    public final x_2 registry;

    public ga(x_2 registry) {
        this.registry = registry;
    }
}
