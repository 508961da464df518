/* Stand-in for Google Play services (BitmapTeleporter), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;

public class BitmapTeleporter implements Parcelable {
    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new MultiParcelCreator(12);

    public int versionCode;
    public ParcelFileDescriptor pfd;
    public int type;

    public BitmapTeleporter(int versionCode, ParcelFileDescriptor pfd, int type) {
        this.versionCode = versionCode;
        this.pfd = pfd;
        this.type = type;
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
