/* Stand-in for Google Play services (ClientIdentity), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Writing throws here, unlike Play services.
 */
public class ClientIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new MultiParcelCreator(15);

    public String packageName;
    public int uid;

    public ClientIdentity(String packageName, int uid) {
        this.packageName = packageName;
        this.uid = uid;
    }
}
