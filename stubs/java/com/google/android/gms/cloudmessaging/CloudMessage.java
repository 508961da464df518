/* Stand-in for Google Play services (CloudMessage), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.cloudmessaging;

import android.content.Intent;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class CloudMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CloudMessage> CREATOR = new MultiParcelCreator(8);

    public Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
    }
}
