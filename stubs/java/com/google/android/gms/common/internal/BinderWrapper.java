/* Stand-in for Google Play services (BinderWrapper), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Writing throws, unlike Play services.
 */
public class BinderWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderWrapper> CREATOR = new MultiParcelCreator(23);

    public IBinder m;
}
