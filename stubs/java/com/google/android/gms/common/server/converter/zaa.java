/* Stand-in for Google Play services (zaa), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;

public class zaa implements Parcelable {
    public static final Parcelable.Creator<zaa> CREATOR = new MultiParcelCreator(27);

    public int versionCode;
    public StringToIntConverter converter;

    public zaa(int versionCode, StringToIntConverter converter) {
        this.versionCode = versionCode;
        this.converter = converter;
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
