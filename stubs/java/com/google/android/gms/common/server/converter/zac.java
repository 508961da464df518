/* Stand-in for Google Play services (zac), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;

public class zac implements Parcelable {
    public static final Parcelable.Creator<zac> CREATOR = new MultiParcelCreator(29);

    public int versionCode;
    public int intValue;
    public String stringValue;

    public zac(int versionCode, int intValue, String stringValue) {
        this.versionCode = versionCode;
        this.intValue = intValue;
        this.stringValue = stringValue;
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
