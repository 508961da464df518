/*
 * Builds Android parcelable objects from a Parcel and allocates typed arrays for them. An integer
 * kind, fixed when the instance is created, chooses among twenty-nine target types, so each
 * instance acts as the creator for one type. createFromParcel and newArray map kinds 0 through 28
 * to types in the same order, and any other value falls to the default branch, which handles zac.
 * Most kinds decode a field-tagged object through ParcelReader: read an object header that gives
 * an end position, read int headers until that end, select a field by the header's low 16 bits,
 * skip unknown ids, then construct the result. writeGetServiceRequest writes the same field ids
 * and value kinds that kind 26 reads.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzaj;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;

import kotlin.jvm.internal.Intrinsics;

import reader.ParcelReader;

import java.util.ArrayList;
import java.util.HashMap;

import writer.ParcelWriter;

// One Parcelable.Creator shared by several parcelable types; the kind selects which type is built.
public final class MultiParcelCreator implements Parcelable.Creator
{
    /**
     * Both switches read this value. It is final, so an instance never changes type. The values 0
     * to 28 each select one type, and anything else, including negative values, selects zac.
     */
    public final int kind;

    /**
     * The kind is stored without a range check. An out-of-range value is not rejected; it simply
     * reaches the default branches.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Writes a GetServiceRequest as a field-tagged object whose ids and value kinds match what
     * createFromParcel reads for kind 26. Ints and booleans go under 1, 2, 3, 12, 13 and 14, and
     * strings under 4 and 15. The binder goes under 5, typed arrays under 6, 10 and 11, a Bundle
     * under 7 and a parcelable under 8. flags is passed through to the nested parcelable and the
     * array elements.
     */
    public static void writeGetServiceRequest(GetServiceRequest request, Parcel parcel, int flags) {
        // beginObject returns a start position that must be passed to finishObject after the last
        // field is written. Any new field has to be written between these two calls.
        int start = ParcelWriter.beginObject(parcel, 20293);
        int firstValue = request.m;
        // Plain ints are written by hand: a writeHeader call carrying the field id, then the raw
        // writeInt. The string, binder, array, bundle and parcelable fields below are instead
        // handed to ParcelWriter helpers that take the id as an argument.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(firstValue);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.n);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.o);
        // No writeHeader call precedes these helper calls. The field id is passed straight to the
        // helper instead.
        ParcelWriter.writeString(parcel, 4, request.p);
        ParcelWriter.writeBinder(parcel, 5, request.q);
        ParcelWriter.writeTypedArray(parcel, 6, request.r, flags);
        ParcelWriter.writeBundle(parcel, 7, request.s);
        ParcelWriter.writeParcelable(parcel, 8, request.t, flags);
        // The ids jump from 8 to 10, so nothing is written under id 9. This matches the reader for
        // kind 26, which skips id 9.
        ParcelWriter.writeTypedArray(parcel, 10, request.u, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.v, flags);
        ParcelWriter.writeHeader(parcel, 12, 4);
        // Booleans are written as the int 1 or 0 after an int-style header. Kind 26 reads ids 12
        // and 14 back with readBoolean.
        parcel.writeInt(request.w ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.x);
        // The same 1-or-0 conversion applies to the second boolean, which is written under id 14
        // after the int under id 13.
        int lastFlag = request.y ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(lastFlag);
        // Id 15 is the last field and must stay before finishObject so that it falls inside the
        // object's span.
        ParcelWriter.writeString(parcel, 15, request.z);
        // Pairs with the beginObject call above through start.
        ParcelWriter.finishObject(parcel, start);
    }

    /**
     * Allocates an array of the type that createFromParcel builds for the same kind. The length i
     * goes straight to the array constructor, so a negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Keep this switch in step with createFromParcel. If a kind is added to one switch but not
        // the other, that instance returns arrays of a different type from the objects it creates.
        switch (this.kind) {
            case 0:
                return new ResultReceiver[i];
            case 1:
                return new ActivityResult[i];
            case 2:
                return new IntentSenderRequest[i];
            case 3:
                return new NavBackStackEntryState[i];
            case 4:
                return new ParcelImpl[i];
            case 5:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 6:
                return new GoogleSignInAccount[i];
            case 7:
                return new GoogleSignInOptions[i];
            case 8:
                return new CloudMessage[i];
            case 9:
                return new zzd[i];
            case 10:
                return new Scope[i];
            case 11:
                return new Status[i];
            case 12:
                return new BitmapTeleporter[i];
            case 13:
                return new DataHolder[i];
            case 14:
                return new WebImage[i];
            case 15:
                return new ClientIdentity[i];
            case 16:
                return new TelemetryData[i];
            case 17:
                return new MethodInvocation[i];
            case 18:
                return new zat[i];
            case 19:
                return new zav[i];
            case 20:
                return new zax[i];
            case 21:
                return new RootTelemetryConfiguration[i];
            case 22:
                return new zzaj[i];
            case 23:
                return new BinderWrapper[i];
            case 24:
                return new zzj[i];
            case 25:
                return new ConnectionTelemetryConfiguration[i];
            case 26:
                return new GetServiceRequest[i];
            case 27:
                return new zaa[i];
            case 28:
                return new StringToIntConverter[i];
            // Kind 29 and every value outside 0 to 28 reach this branch, matching the default in
            // createFromParcel.
            default:
                return new zac[i];
        }
    }

    /**
     * Reads one object of the kind's type, starting at the parcel's current position. For
     * field-tagged kinds, fields may arrive in any order and any of them may be missing. A missing
     * field keeps the default assigned before the loop, usually 0, false or null. If an id appears
     * twice, the later read overwrites the earlier one. Ids that a case does not list go to
     * ParcelReader.skipField instead of being decoded.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Case labels written as chars are ordinary int constants: '\b' is 8, '\t' 9, '\n' 10,
        // '\f' 12 and '\r' 13. The kinds therefore still run 0 to 28 in order.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 2 and 4 pass the whole parcel to the type's own CREATOR, and this
                // class reads none of the bytes itself.
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            case 1:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 2:
                return IntentSenderRequest.CREATOR.createFromParcel(parcel);
            case 3:
                // Throws if parcel is null, before the NavBackStackEntryState constructor reads
                // from it.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            case 4:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 5: {
                // readObjectHeader consumes the object's header and returns the position where its
                // fields end. Stopping the loop at that position keeps a following value in the
                // same parcel from being read as part of this object.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                Bundle bundle = null;
                // Each pass must move the position forward, through a reader call or skipField, or
                // the loop would never reach end.
                while (parcel.dataPosition() < end) {
                    // The char cast keeps the low 16 bits of the header as the field id. The full
                    // header is still passed to every ParcelReader call. For example, a header of
                    // 0x00050003 gives field id 3.
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                // Called with the same end after the loop and before the object is built. Every
                // field-tagged kind follows this order.
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor arguments follow field ids 1, 2 and 3 in order.
                return new GoogleSignInOptionsExtensionParcelable(intField1, intField2, bundle);
            }
            case 6: {
                // Reads twelve fields with ids 1 to 12, and each field becomes the constructor
                // argument in the same position.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                Uri uriField6 = null;
                String stringField7 = null;
                long longField8 = 0;
                String stringField9 = null;
                ArrayList scopeList = null;
                String stringField11 = null;
                String stringField12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same dispatch as the if chains elsewhere, written as a switch because there
                    // are more fields.
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            // A nested parcelable is decoded with its own type's CREATOR, here
                            // Uri.CREATOR. The readParcelable result must be cast back to Uri.
                            uriField6 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        // Id 8 is the only long in this object and is read with readLong. It stays
                        // 0 when absent.
                        case '\b':
                            longField8 = ParcelReader.readLong(parcel, header);
                            break;
                        case '\t':
                            stringField9 = ParcelReader.readString(parcel, header);
                            break;
                        case '\n':
                            // Id 10 is a list decoded element by element with Scope.CREATOR. It
                            // stays null, not empty, when the field is absent.
                            scopeList = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            stringField11 = ParcelReader.readString(parcel, header);
                            break;
                        case '\f':
                            stringField12 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 through 12 in order.
                return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uriField6, stringField7, longField8, stringField9, scopeList, stringField11, stringField12);
            }
            case 7: {
                // Reads ten fields. Unlike the other kinds, the list under id 9 is not passed on
                // as read; it is first turned into a map.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                ArrayList scopeList = null;
                Account account = null;
                boolean boolField4 = false;
                boolean boolField5 = false;
                boolean boolField6 = false;
                String stringField7 = null;
                String stringField8 = null;
                ArrayList extensionList = null;
                String stringField10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            scopeList = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            boolField4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            boolField5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            boolField6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        case '\t':
                            // Each element of the id 9 list is decoded by
                            // GoogleSignInOptionsExtensionParcelable.CREATOR.
                            extensionList = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case '\n':
                            stringField10 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Touches the class so that GoogleSignInOptions is initialized before construction
                Object creator = GoogleSignInOptions.CREATOR;
                // The map is always non-null. When id 9 is absent, or its list is empty, the
                // constructor receives an empty map rather than null.
                HashMap extensionMap = new HashMap<>();
                if (extensionList != null) {
                    // Each extension is stored under extension.n. If two extensions share a key,
                    // HashMap.put keeps the one that comes later in the list.
                    for (GoogleSignInOptionsExtensionParcelable extension : (ArrayList<GoogleSignInOptionsExtensionParcelable>) extensionList) {
                        extensionMap.put(extension.n, extension);
                    }
                }
                // scopeList and account can still be null here if their fields were absent. The
                // three booleans default to false.
                return new GoogleSignInOptions(intField1, scopeList, account, boolField4, boolField5, boolField6, stringField7, stringField8, extensionMap, stringField10);
            }
            case 8: {
                // Only id 1, an Intent, is decoded and every other id is skipped. An object
                // without id 1 therefore yields a CloudMessage built with a null Intent.
                int end = ParcelReader.readObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CloudMessage(intent);
            }
            case '\t':
                // There is no object header here. Kind 9 reads one strong binder at the current
                // position, so the parcel must hold exactly a binder at that point.
                return new zzd(parcel.readStrongBinder());
            case '\n': {
                // Id 1 is an int and id 2 a string. The Scope constructor takes them in reverse
                // order, string first, as the return statement below shows.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        stringField2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new Scope(stringField2, intField1);
            }
            case 11: {
                // Besides ids 1 to 4, this object carries a field with id 1000. The constructor
                // takes that field as its first argument.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                int intField1000 = 0;
                String stringField2 = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        stringField2 = ParcelReader.readString(parcel, header);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (field == 4) {
                        connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (field != 1000) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField1000 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The argument order by field id is 1000, 1, 2, 3, 4.
                return new Status(intField1000, intField1, stringField2, pendingIntent, connectionResult);
            }
            case '\f': {
                // Two ints, under ids 1 and 3, surround a ParcelFileDescriptor under id 2. The
                // constructor takes all three in id order.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                int intField3 = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        // The descriptor is decoded through ParcelFileDescriptor.CREATOR and stays
                        // null when id 2 is absent.
                        parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField3 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BitmapTeleporter(intField1, parcelFileDescriptor, intField3);
            }
            case '\r': {
                // Decodes five fields, then attaches two derived tables to the new DataHolder
                // before returning. One is a Bundle mapping each column name to its index, and the
                // other is an int array with one starting row offset per CursorWindow.
                int end = ParcelReader.readObjectHeader(parcel);
                String[] columns = null;
                CursorWindow[] cursorWindowArray = null;
                Bundle metadata = null;
                int intField3 = 0;
                int intField1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // String array field: read its size, then skip past it after reading
                        int size = ParcelReader.readSize(parcel, header);
                        // The position is saved before createStringArray so that, afterwards, the
                        // parcel can be moved to exactly position plus size, however many bytes
                        // createStringArray consumed. A size of 0 reads nothing and leaves the
                        // array null.
                        int position = parcel.dataPosition();
                        if (size == 0) {
                            columns = null;
                        } else {
                            columns = parcel.createStringArray();
                            parcel.setDataPosition(position + size);
                        }
                    } else if (field == 2) {
                        // Id 2 is an array of CursorWindow. The offset loop below walks the
                        // windows in this order.
                        cursorWindowArray = (CursorWindow[]) ParcelReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
                    } else if (field == 3) {
                        intField3 = ParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        metadata = ParcelReader.readBundle(parcel, header);
                    } else if (field != 1000) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField1000 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes id 1000 first, then ids 1, 2, 3 and 4.
                DataHolder dataHolder = new DataHolder(intField1000, columns, cursorWindowArray, intField3, metadata);
                // The Bundle is attached before it is filled. The loop below writes into that same
                // object through the columnIndexes reference.
                Bundle columnIndexes = new Bundle();
                dataHolder.o = columnIndexes;
                int column = 0;
                // The loop has two phases. While column is below the length of the name array,
                // each name is stored with its index; for example, names a and b give a to 0 and b
                // to 1. Once column reaches the length, the window offsets are built and the
                // method returns. A repeated name keeps its last index, because Bundle.putInt
                // overwrites.
                while (true) {
                    String[] columnNames = dataHolder.n;
                    if (column >= columnNames.length) {
                        CursorWindow[] windows = dataHolder.p;
                        // The array holds one entry per window and is filled in window order. An
                        // empty window array gives an empty offset array.
                        dataHolder.s = new int[windows.length];
                        int index = 0;
                        int rowOffset = 0;
                        while (index < windows.length) {
                            int[] offsets = dataHolder.s;
                            // Each window's entry is the running total before that window is
                            // added.
                            offsets[index] = rowOffset;
                            int startPosition = windows[index].getStartPosition();
                            int numRows = windows[index].getNumRows();
                            // The total grows by the window's row count minus any rows that
                            // overlap what is already counted. For example, window 0 starting at 0
                            // with 10 rows gets offset 0, and the total becomes 10. Window 1
                            // starting at 10 with 5 rows gets offset 10, and the total becomes 15.
                            // Had it started at 8, the two overlapping rows would be dropped and
                            // the total would be 13.
                            rowOffset += numRows - (rowOffset - startPosition);
                            index++;
                        }
                        return dataHolder;
                    }
                    // The key is the column name and the value is its position in the name array.
                    columnIndexes.putInt(columnNames[column], column);
                    column++;
                }
            }
            case 14: {
                // Reads four fields, an int, a Uri and two more ints, and passes them to the
                // constructor in id order.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                Uri uriField2 = null;
                int intField3 = 0;
                int intField4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        uriField2 = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    } else if (field == 3) {
                        intField3 = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField4 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new WebImage(intField1, uriField2, intField3, intField4);
            }
            case 15: {
                // As with Scope, the int under id 1 and the string under id 2 reach the
                // constructor string first.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        stringField2 = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ClientIdentity(stringField2, intField1);
            }
            case 16: {
                // Id 2 is a list of MethodInvocation, each element decoded by
                // MethodInvocation.CREATOR. It stays null when absent.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                ArrayList invocationList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        invocationList = ParcelReader.readTypedList(parcel, header, MethodInvocation.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TelemetryData(intField1, invocationList);
            }
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Id 9 defaults to -1, not 0, so an object without id 9 is built with -1 in that
                // argument. The other ints and longs default to 0 and the strings to null.
                int intField9 = -1;
                long longField4 = 0;
                long longField5 = 0;
                String stringField6 = null;
                String stringField7 = null;
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField8 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            longField4 = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            longField5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case '\b':
                            intField8 = ParcelReader.readInt(parcel, header);
                            break;
                        case '\t':
                            intField9 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 through 9.
                return new MethodInvocation(intField1, intField2, intField3, longField4, longField5, stringField6, stringField7, intField8, intField9);
            }
            case 18: {
                // Reads ids 1 to 4. Id 4 is a nested GoogleSignInAccount decoded through
                // GoogleSignInAccount.CREATOR.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                Account account = null;
                int intField3 = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    } else if (field == 3) {
                        intField3 = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zat(intField1, account, intField3, googleSignInAccount);
            }
            case 19: {
                // Id 2 is a binder read with readBinder inside the tagged object. Kinds 9 and 23
                // differ: they read a bare binder with no header.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                boolean boolField4 = false;
                boolean boolField5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            binder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 3:
                            connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 4:
                            boolField4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            boolField5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zav(intField1, binder, connectionResult, boolField4, boolField5);
            }
            case 20: {
                // Reads three ints under ids 1 to 3 and a Scope array under id 4. The array stays
                // null when absent.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                Scope[] scopeArray = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        intField2 = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        intField3 = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        scopeArray = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zax(intField1, intField2, intField3, scopeArray);
            }
            case 21: {
                // Reads five fields that mix types: ints under ids 1, 4 and 5 and booleans under
                // ids 2 and 3.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                boolean boolField2 = false;
                boolean boolField3 = false;
                int intField4 = 0;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        boolField2 = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 3) {
                        boolField3 = ParcelReader.readBoolean(parcel, header);
                    } else if (field == 4) {
                        intField4 = ParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField5 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RootTelemetryConfiguration(intField1, boolField2, boolField3, intField4, intField5);
            }
            case 22: {
                // Reads a single int under id 1. Without that field, the result is built with 0.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField1 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zzaj(intField1);
            }
            case 23:
                // Kind 23 also reads a bare strong binder with no object header. It builds the
                // object with the no-argument constructor and then assigns the binder to a field.
                BinderWrapper binderWrapper = new BinderWrapper();
                binderWrapper.m = parcel.readStrongBinder();
                return binderWrapper;
            case 24: {
                // Decodes four fields. It then creates the object empty and assigns each value to
                // a field in id order, instead of passing the values to a constructor.
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                Feature[] featureArray = null;
                int intField3 = 0;
                ConnectionTelemetryConfiguration telemetryConfiguration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        bundle = ParcelReader.readBundle(parcel, header);
                    } else if (field == 2) {
                        featureArray = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    } else if (field == 3) {
                        intField3 = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        telemetryConfiguration = (ConnectionTelemetryConfiguration) ParcelReader.readParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                zzj instance = new zzj();
                instance.m = bundle;
                instance.n = featureArray;
                instance.o = intField3;
                instance.p = telemetryConfiguration;
                return instance;
            }
            case 25: {
                // The int arrays under ids 4 and 6 stay null when absent. The constructor takes
                // all six values in id order, even though the locals are declared in a different
                // order.
                int end = ParcelReader.readObjectHeader(parcel);
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                boolean boolField2 = false;
                boolean boolField3 = false;
                int intField5 = 0;
                int[] intArrayField4 = null;
                int[] intArrayField6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) ParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            boolField2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            boolField3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            intArrayField4 = ParcelReader.readIntArray(parcel, header);
                            break;
                        case 5:
                            intField5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            intArrayField6 = ParcelReader.readIntArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, boolField2, boolField3, intArrayField4, intField5, intArrayField6);
            }
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Unlike the other kinds, several defaults here are not null. The Scope array
                // starts as GetServiceRequest.A, both Feature arrays as GetServiceRequest.B, and
                // the Bundle as a new empty Bundle, so absent fields yield these values.
                Scope[] scopeArray = GetServiceRequest.A;
                Bundle bundle = new Bundle();
                Feature[] featureArray10 = GetServiceRequest.B;
                // featureArray11 starts as the same array as featureArray10. Without ids 10 and
                // 11, both constructor arguments are the same array object.
                Feature[] featureArray11 = featureArray10;
                String stringField4 = null;
                IBinder binder = null;
                Account account = null;
                String stringField15 = null;
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                boolean boolField12 = false;
                int intField13 = 0;
                boolean boolField14 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            binder = ParcelReader.readBinder(parcel, header);
                            break;
                        case 6:
                            scopeArray = (Scope[]) ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case '\b':
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        // Id 9 shares the default branch and is skipped. This matches
                        // writeGetServiceRequest, which never writes id 9.
                        case '\t':
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                        case '\n':
                            featureArray10 = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            featureArray11 = (Feature[]) ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case '\f':
                            boolField12 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\r':
                            intField13 = ParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            boolField14 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            stringField15 = ParcelReader.readString(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow ids 1 to 8 and then 10 to 15.
                return new GetServiceRequest(intField1, intField2, intField3, stringField4, binder, scopeArray, bundle, account, featureArray10, featureArray11, boolField12, intField13, boolField14, stringField15);
            }
            case 27: {
                // Reads an int under id 1 and a nested StringToIntConverter under id 2, decoded by
                // StringToIntConverter.CREATOR.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                StringToIntConverter stringToIntConverter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        stringToIntConverter = (StringToIntConverter) ParcelReader.readParcelable(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new zaa(intField1, stringToIntConverter);
            }
            case 28: {
                // Id 2 is a list whose elements are decoded with zac.CREATOR. It stays null when
                // absent.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                ArrayList entryList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        entryList = ParcelReader.readTypedList(parcel, header, zac.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StringToIntConverter(intField1, entryList);
            }
            default: {
                // Handles kind 29 and any value outside 0 to 28. It reads an int, a string and
                // another int under ids 1 to 3.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        intField1 = ParcelReader.readInt(parcel, header);
                    } else if (field == 2) {
                        stringField2 = ParcelReader.readString(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        intField3 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the ints first, ids 1 then 3, and the string last.
                return new zac(intField1, intField3, stringField2);
            }
        }
    }
}
