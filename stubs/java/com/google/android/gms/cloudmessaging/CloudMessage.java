/* Stand-in for Google Play services (CloudMessage), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.cloudmessaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;

public class CloudMessage implements Parcelable {
    public static final Parcelable.Creator<CloudMessage> CREATOR = new MultiParcelCreator(8);

    public Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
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
