/* Stand-in for Google Play services (GoogleSignInOptionsExtensionParcelable), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GoogleSignInOptionsExtensionParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new MultiParcelCreator(5);

    public int versionCode;
    public int n;
    public Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int n, Bundle bundle) {
        this.versionCode = versionCode;
        this.n = n;
        this.bundle = bundle;
    }
}
