/* Stand-in for Google Play services (zzj), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzj extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzj> CREATOR = new MultiParcelCreator(24);

    public Bundle m;
    public Feature[] n;
    public int o;
    public ConnectionTelemetryConfiguration p;
}
