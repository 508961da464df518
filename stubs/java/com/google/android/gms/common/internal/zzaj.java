/* Stand-in for Google Play services (zzaj), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzaj extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaj> CREATOR = new MultiParcelCreator(22);

    public int versionCode;

    public zzaj(int versionCode) {
        this.versionCode = versionCode;
    }
}
