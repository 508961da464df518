/* Stand-in for Google Play services (zav), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Filled by MultiParcelCreator and never written here, because the inherited writeToParcel throws
 * UnsupportedOperationException.
 */
public class zav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zav> CREATOR = new MultiParcelCreator(19);

    public int versionCode;
    public IBinder accountAccessor;
    public ConnectionResult connectionResult;
    public boolean saveDefaultAccount;
    public boolean isFromCrossClientAuth;

    public zav(int versionCode, IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean isFromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.isFromCrossClientAuth = isFromCrossClientAuth;
    }
}
