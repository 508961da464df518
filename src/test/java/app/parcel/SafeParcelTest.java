/*
 * Round-trips safe-parcel objects through an Android Parcel under Robolectric, covering both
 * values that read back and layouts that must be refused. Each test writes into a fresh Parcel,
 * either with a writeToParcel method or by hand with ParcelWriter's object and field headers. It
 * then rewinds the parcel and hands it to a CREATOR that reads it. The hand-built cases show the
 * layout the reader relies on: an object opened by beginObject and closed by finishObject, holding
 * field headers that each carry an id and a payload size.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.server.response.FastJsonResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ParcelReader;
import writer.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    /**
     * Writing leaves the data position at the end, so a read without this reset would start past
     * the data; the same parcel is returned so it can be passed inline.
     */
    private static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void getServiceRequestReadsBackWhatWasWritten() {
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        Binder accessor = new Binder();
        // The null second element checks that a null entry keeps its slot: it reads back as null
        // and the array length stays 2.
        Feature[] features = {new Feature("feature", 2, 3L), null};
        GetServiceRequest written = new GetServiceRequest(6, 7, 8, "caller", accessor, new Scope[] {new Scope("scope", 1)},
                extras, new Account("name", "type"), features, GetServiceRequest.B, true, 13, false, "tag");
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);

        GetServiceRequest read = GetServiceRequest.CREATOR.createFromParcel(rewound(parcel));
        // Position equal to size shows the reader consumed the whole object and left no trailing
        // bytes.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(6, read.m);
        assertEquals(7, read.n);
        assertEquals(8, read.o);
        assertEquals("caller", read.p);
        // The binder comes back as the same instance, not a copy.
        assertSame(accessor, read.q);
        assertEquals(1, read.r.length);
        assertEquals("scope", read.r[0].scopeUri);
        assertEquals(1, read.r[0].versionCode);
        assertEquals("value", read.s.getString("key"));
        assertEquals(new Account("name", "type"), read.t);
        assertEquals(2, read.u.length);
        assertEquals("feature", read.u[0].name);
        assertEquals(2, read.u[0].oldVersion);
        assertEquals(3L, read.u[0].version);
        assertNull(read.u[1]);
        assertEquals(0, read.v.length);
        assertTrue(read.w);
        assertEquals(13, read.x);
        assertEquals(false, read.y);
        assertEquals("tag", read.z);
    }

    @Test
    public void absentValuesKeepTheirDefaults() {
        Parcel parcel = Parcel.obtain();
        // With every optional argument null, reading falls back to the shared A and B arrays and
        // an empty Bundle, while p stays null and the true flag is kept.
        new GetServiceRequest(1, 2, 3, null, null, null, null, null, null, null, false, 0, true, null).writeToParcel(parcel, 0);
        GetServiceRequest read = GetServiceRequest.CREATOR.createFromParcel(rewound(parcel));
        assertSame(GetServiceRequest.A, read.r);
        assertSame(GetServiceRequest.B, read.u);
        assertSame(GetServiceRequest.B, read.v);
        assertTrue(read.s.isEmpty());
        assertNull(read.p);
        assertTrue(read.y);
    }

    @Test
    public void fieldIsReadAndAnUnknownIdSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginObject returns the start position that finishObject takes later to close the
        // object.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Header for field 2 with a 4-byte payload; the int after it is that payload.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(7);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(1);
        // Id 42 is not a field of Field, so the reader must skip it by its size; field 6 is still
        // read afterwards, which shows the skip landed on the next header.
        ParcelWriter.writeString(parcel, 42, "unknown");
        ParcelWriter.writeString(parcel, 6, "phone");
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(5);
        ParcelWriter.finishObject(parcel, start);

        FastJsonResponse.Field field = FastJsonResponse.Field.CREATOR.createFromParcel(rewound(parcel));
        assertEquals(7, field.typeIn);
        assertTrue(field.typeInArray);
        assertEquals("phone", field.outputFieldName);
        assertEquals(5, field.safeParcelableFieldId);
        assertNull(field.concreteTypeName);
        assertNull(field.converter);
    }

    @Test
    public void malformedObjectsAreRefused() {
        Parcel shortObject = Parcel.obtain();
        // The word after the header gives a length of 64, but only one more int follows, so the
        // object would run past the end of the data.
        shortObject.writeInt(0xFFFF0000 | 20293);
        shortObject.writeInt(64);
        shortObject.writeInt(0);
        assertThrows(ParcelReader.ParseException.class, () -> Scope.CREATOR.createFromParcel(rewound(shortObject)));

        Parcel notAnObject = Parcel.obtain();
        // The first word is a field header for id 1 rather than an object header, so the reader
        // refuses it before reading any field.
        notAnObject.writeInt((4 << 16) | 1);
        notAnObject.writeInt(0);
        assertThrows(ParcelReader.ParseException.class, () -> Scope.CREATOR.createFromParcel(rewound(notAnObject)));

        Parcel wrongSize = Parcel.obtain();
        int start = ParcelWriter.beginObject(wrongSize, 20293);
        // Field 1 is given an 8-byte payload, and the test expects Scope's reader to refuse that
        // size for the field.
        ParcelWriter.writeHeader(wrongSize, 1, 8);
        wrongSize.writeLong(1L);
        ParcelWriter.finishObject(wrongSize, start);
        assertThrows(ParcelReader.ParseException.class, () -> Scope.CREATOR.createFromParcel(rewound(wrongSize)));
    }
}
