package writer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the safe-parcel format that {@link reader.ParcelReader} reads. Variable-size values get
 * an escaped header whose size is filled in once the value is written; a null value writes
 * nothing, so the reader keeps its default.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Sizes below 0xFFFF share one int with the id (size in the high 16 bits), e.g. id 3, size 8
     * gives 0x00080003. Larger sizes write an all-ones high half and then the size as a second
     * int. The id must fit in 16 bits or it runs into the size.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // 0xFFFF itself takes the escaped form, because all ones in the high half marks the
        // escape.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes an escaped header with a size placeholder and returns where the value starts. */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder int that beginObject wrote just before the value.
        parcel.setDataPosition(start - 4);
        // The stored size counts only the value bytes, not the two header ints.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObject(parcel, id);
            parcel.writeString(value);
            finishObject(parcel, start);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginObject(parcel, id);
            parcel.writeStrongBinder(value);
            finishObject(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginObject(parcel, id);
            parcel.writeBundle(value);
            finishObject(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObject(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObject(parcel, start);
        }
    }

    /** Each element is written after its byte length, or as 0 when it is null. */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        if (values != null) {
            int start = beginObject(parcel, id);
            parcel.writeInt(values.length);
            for (T value : values) {
                if (value == null) {
                    parcel.writeInt(0);
                } else {
                    int lengthPosition = parcel.dataPosition();
                    // Placeholder only; it is overwritten with the element's byte length once the
                    // element is written.
                    parcel.writeInt(1);
                    int valueStart = parcel.dataPosition();
                    value.writeToParcel(parcel, flags);
                    int valueEnd = parcel.dataPosition();
                    parcel.setDataPosition(lengthPosition);
                    parcel.writeInt(valueEnd - valueStart);
                    parcel.setDataPosition(valueEnd);
                }
            }
            finishObject(parcel, start);
        }
    }
}
