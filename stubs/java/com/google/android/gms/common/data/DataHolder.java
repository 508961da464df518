/* Stand-in for Google Play services (DataHolder), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Writing throws here; Play services DataHolder writes itself.
 */
public class DataHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new MultiParcelCreator(13);

    public int versionCode;
    public String[] n;
    public CursorWindow[] p;
    public int statusCode;
    public Bundle metadata;

    public DataHolder(int versionCode, String[] n, CursorWindow[] p, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.n = n;
        this.p = p;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }
    /** Column name to index, and the first row of each window; MultiParcelCreator fills them. */
    public Bundle o;
    public int[] s;
}
