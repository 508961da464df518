/* Stand-in for Google Play services (GetServiceRequest), not served here: a parcel type that app.parcel.MultiParcelCreator builds; it holds its fields. */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Reading and writing both go through MultiParcelCreator, so the field layout is kept there; A and
 * B are shared empty Scope and Feature arrays.
 */
public class GetServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new MultiParcelCreator(26);

    public int m;
    public int n;
    public int o;
    public String p;
    public IBinder q;
    public Scope[] r;
    public Bundle s;
    public Account t;
    public Feature[] u;
    public Feature[] v;
    public boolean w;
    public int x;
    public boolean y;
    public String z;

    public GetServiceRequest(int m, int n, int o, String p, IBinder q, Scope[] r, Bundle s, Account t, Feature[] u, Feature[] v, boolean w, int x, boolean y, String z) {
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public static final Scope[] A = new Scope[0];
    public static final Feature[] B = new Feature[0];

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MultiParcelCreator.writeGetServiceRequest(this, parcel, flags);
    }
}
