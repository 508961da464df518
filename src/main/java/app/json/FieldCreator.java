package app.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

import reader.ParcelReader;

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
        end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    typeIn = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    typeInArray = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0004':
                    typeOut = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    typeOutArray = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0006':
                    outputFieldName = ParcelReader.readString(parcel, header);
                    break;
                case '\u0007':
                    fieldId = ParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    concreteTypeName = ParcelReader.readString(parcel, header);
                    break;
                case '\t':
                    converter = (zaa) ParcelReader.readParcelable(parcel, header, zaa.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FastJsonResponse.Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, fieldId, concreteTypeName, converter);
    }
    @Override
    public Object[] newArray(int size) {
        return new FastJsonResponse.Field[size];
        }
        }
