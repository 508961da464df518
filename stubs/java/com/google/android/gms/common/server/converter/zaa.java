/* Stand-in for Google Play services (zaa), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zaa> CREATOR = new MultiParcelCreator(27);

    public int versionCode;
    public StringToIntConverter converter;

    public zaa(int versionCode, StringToIntConverter converter) {
        this.versionCode = versionCode;
        this.converter = converter;
    }
}
