/* Stand-in for Google Play services (ConnectionTelemetryConfiguration), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Only holds what MultiParcelCreator reads in; writing it throws UnsupportedOperationException
 * from the base class, unlike the library, which writes these fields.
 */
public class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new MultiParcelCreator(25);

    public RootTelemetryConfiguration root;
    public boolean methodInvocationTelemetryEnabled;
    public boolean methodTimingTelemetryEnabled;
    public int[] methodKeyAllowlist;
    public int maxMethodInvocationsLogged;
    public int[] methodKeyDisallowlist;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration root, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int[] methodKeyAllowlist, int maxMethodInvocationsLogged, int[] methodKeyDisallowlist) {
        this.root = root;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodKeyAllowlist = methodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodKeyDisallowlist = methodKeyDisallowlist;
    }
}
