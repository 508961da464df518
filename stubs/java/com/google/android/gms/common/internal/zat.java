/* Stand-in for Google Play services (zat), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zat extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zat> CREATOR = new MultiParcelCreator(18);

    public int versionCode;
    public Account account;
    public int sessionId;
    public GoogleSignInAccount signInAccountHint;

    public zat(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }
}
