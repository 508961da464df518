/* Stand-in for Google Play services (zzaj), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;

public class zzaj implements Parcelable {
    public static final Parcelable.Creator<zzaj> CREATOR = new MultiParcelCreator(22);

    public int versionCode;

    public zzaj(int versionCode) {
        this.versionCode = versionCode;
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
