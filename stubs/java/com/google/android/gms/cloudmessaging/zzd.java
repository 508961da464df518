/* Stand-in for Google Play services (zzd), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzd extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzd> CREATOR = new MultiParcelCreator(9);

    public IBinder binder;

    public zzd(IBinder binder) {
        this.binder = binder;
    }
}
