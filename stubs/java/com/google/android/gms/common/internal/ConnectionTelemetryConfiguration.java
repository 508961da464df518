/* Stand-in for Google Play services (ConnectionTelemetryConfiguration), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;

public class ConnectionTelemetryConfiguration implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        throw new UnsupportedOperationException("read-only stand-in");
    }
}
