/* Stand-in for Google Play services (zac), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zac extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zac> CREATOR = new MultiParcelCreator(29);

    public int versionCode;
    public int intValue;
    public String stringValue;

    public zac(int versionCode, int intValue, String stringValue) {
        this.versionCode = versionCode;
        this.intValue = intValue;
        this.stringValue = stringValue;
    }
}
