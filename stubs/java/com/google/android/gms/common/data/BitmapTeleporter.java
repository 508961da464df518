/* Stand-in for Google Play services (BitmapTeleporter), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.data;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Writing throws here, unlike in Play services.
 */
public class BitmapTeleporter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new MultiParcelCreator(12);

    public int versionCode;
    public ParcelFileDescriptor pfd;
    public int type;

    public BitmapTeleporter(int versionCode, ParcelFileDescriptor pfd, int type) {
        this.versionCode = versionCode;
        this.pfd = pfd;
        this.type = type;
    }
}
