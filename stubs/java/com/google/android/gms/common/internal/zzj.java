/* Stand-in for Google Play services (zzj), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.Feature;

public class zzj implements Parcelable {
    public static final Parcelable.Creator<zzj> CREATOR = new MultiParcelCreator(24);

    public Bundle m;
    public Feature[] n;
    public int o;
    public ConnectionTelemetryConfiguration p;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        throw new UnsupportedOperationException("read-only stand-in");
    }
}
