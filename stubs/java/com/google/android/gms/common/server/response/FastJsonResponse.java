/* Stand-in for Google Play services (FastJsonResponse), not served here: only its Field, which app.json.FieldCreator reads from a parcel. */
package com.google.android.gms.common.server.response;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import app.json.FieldCreator;
import com.google.android.gms.common.server.converter.zaa;

/**
 * Holds only the nested Field, which FieldCreator builds from a parcel; unlike the library,
 * writing a Field throws UnsupportedOperationException from the base class.
 */
public abstract class FastJsonResponse {
    public static class Field extends AbstractSafeParcelable {
        public static final Parcelable.Creator<Field> CREATOR = new FieldCreator();

        public final int versionCode;
        public final int typeIn;
        public final boolean typeInArray;
        public final int typeOut;
        public final boolean typeOutArray;
        public final String outputFieldName;
        public final int safeParcelableFieldId;
        public final String concreteTypeName;
        public final zaa converter;

        public Field(int versionCode, int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray, String outputFieldName, int safeParcelableFieldId, String concreteTypeName, zaa converter) {
            this.versionCode = versionCode;
            this.typeIn = typeIn;
            this.typeInArray = typeInArray;
            this.typeOut = typeOut;
            this.typeOutArray = typeOutArray;
            this.outputFieldName = outputFieldName;
            this.safeParcelableFieldId = safeParcelableFieldId;
            this.concreteTypeName = concreteTypeName;
            this.converter = converter;
        }
    }
}
