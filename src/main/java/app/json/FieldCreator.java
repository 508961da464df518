package app.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import util.Utils;

public final class FieldCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end;
        int versionCode = 0;
        int typeIn = 0;
        boolean typeInArray = false;
        int typeOut = 0;
        boolean typeOutArray = false;
        String outputFieldName = null;
        int fieldId = 0;
        String concreteTypeName = null;
        zaa converter = null;
        end = Utils.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    versionCode = Utils.readInt(parcel, header);
                    break;
                case '\u0002':
                    typeIn = Utils.readInt(parcel, header);
                    break;
                case '\u0003':
                    typeInArray = Utils.readBoolean(parcel, header);
                    break;
                case '\u0004':
                    typeOut = Utils.readInt(parcel, header);
                    break;
                case '\u0005':
                    typeOutArray = Utils.readBoolean(parcel, header);
                    break;
                case '\u0006':
                    outputFieldName = Utils.createString(parcel, header);
                    break;
                case '\u0007':
                    fieldId = Utils.readInt(parcel, header);
                    break;
                case '\b':
                    concreteTypeName = Utils.createString(parcel, header);
                    break;
                case '\t':
                    converter = (zaa) Utils.createParcelable(parcel, header, zaa.CREATOR);
                    break;
                default:
                    Utils.skipUnknownField(parcel, header);
                    break;
            }
        }
        Utils.ensureAtEnd(parcel, end);
        return new FastJsonResponse$Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, fieldId, concreteTypeName, converter);
    }
    @Override
    public Object[] newArray(int size) {
        return new FastJsonResponse$Field[size];
        }
        }
