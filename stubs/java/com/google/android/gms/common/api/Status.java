/* Stand-in for Google Play services (Status), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Built by MultiParcelCreator; unlike the library's Status, it inherits a writeToParcel that
 * throws UnsupportedOperationException.
 */
public class Status extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new MultiParcelCreator(11);

    public int versionCode;
    public int statusCode;
    public String statusMessage;
    public PendingIntent pendingIntent;
    public ConnectionResult connectionResult;

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }
}
