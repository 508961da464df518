/*
 * Parses objects in this format one field at a time. Reading an object starts with
 * readObjectHeader, which returns where the object ends. Each field's header int is then passed to
 * one read method, or to skipField, and ensureAtEnd checks that the position has landed on that
 * end. Every reader takes the field size from the header itself. The fixed-size readers require 4
 * or 8 bytes, and every error is thrown as the unchecked ParseException, which carries the
 * parcel's position and size.
 */
package reader;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the safe-parcel format: an object header with id 20293 and its byte size, then fields
 * whose header int holds the id in the low 16 bits and the size in the high 16 bits (0xFFFF means
 * the size follows as the next int). A variable-size field of size 0 is null.
 */
public final class ParcelReader {
    private static final int OBJECT_ID = 20293;

    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    private ParcelReader() {
    }

    public static int readSize(Parcel parcel, int header) {
        // Example: header 0x00080005 gives size 8 for field id 5, while header 0xFFFF0005 takes
        // the size from the next int. The unsigned shift keeps the 16-bit size positive.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    /** Returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // The start is taken after any long-form size int, so that int is not counted in the
        // object's length.
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_ID) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches int overflow from a huge size. end past dataSize means the object
        // claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        // The header of a fixed-size field still carries a size; any other value means the field
        // is not of the type being read.
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** Reads a variable-size field with the given read, then moves to the field's end. */
    private interface Read<T> {
        T from(Parcel parcel);
    }

    private static <T> T readVariable(Parcel parcel, int header, Read<T> read) {
        int size = readSize(parcel, header);
        // Taken after any long-form size, so position + size is the first byte after the payload.
        int position = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.from(parcel);
        // Moves to the declared end however much the read consumed, so trailing padding inside the
        // field is passed over.
        parcel.setDataPosition(position + size);
        return value;
    }

    public static String readString(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::readString);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::readBundle);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::readStrongBinder);
    }

    public static int[] readIntArray(Parcel parcel, int header) {
        return readVariable(parcel, header, Parcel::createIntArray);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, creator::createFromParcel);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, p -> p.createTypedArrayList(creator));
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readVariable(parcel, header, p -> p.createTypedArray(creator));
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Only the size is read and the payload is never looked at, so a field with an unknown id
        // can be passed over.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        // A position either before or after the end throws.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }
}
