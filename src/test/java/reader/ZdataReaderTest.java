/*
 * Builds small zdata files in memory and checks the string ZdataReader.read returns for short
 * numbers, long numbers and malformed input. A file is 'Z', 'I', a little-endian int record count
 * and a format byte, followed by fixed-size records: format 1 uses 5-byte records (int key, value
 * byte), format 2 uses 6-byte records (int key, code byte, trailing byte). A miss or a bad file
 * reads as "0".
 */
package reader;

import static org.junit.Assert.assertEquals;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZdataReaderTest {
    private static BufferedInputStream file(int format, byte[]... records) {
        // The size comes from the first record's length, so all records must be the same size and
        // at least one must be given; two short records give 7 + 2 × 5 = 17 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(7 + records.length * records[0].length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) 'Z').put((byte) 'I').putInt(records.length).put((byte) format);
        for (byte[] record : records) buffer.put(record);
        return new BufferedInputStream(new ByteArrayInputStream(buffer.array()));
    }

    private static byte[] shortRecord(int key, int value) {
        return ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).putInt(key).put((byte) value).array();
    }

    private static byte[] longRecord(int key, int code, int trailing) {
        return ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putInt(key).put((byte) code).put((byte) trailing).array();
    }

    @Test
    public void shortNumbersAreMatchedWhole() {
        // The key 12345678 is found after a non-matching record and yields its value byte, 14.
        assertEquals("14", new ZdataReader("12345678", file(1, shortRecord(1, 23), shortRecord(12345678, 14)), "").read());
        // A key one higher than any stored key gives no match.
        assertEquals("0", new ZdataReader("12345679", file(1, shortRecord(12345678, 14)), "").read());
    }

    @Test
    public void longNumbersAreMatchedByPrefixKeyAndTailCode() {
        // "74951112233": the first three digits pick the file, the rest is key 51112233 with tail code 0.
        assertEquals("14", new ZdataReader("74951112233", file(2, longRecord(51112233, 0, 140)), "").read());
        // The same key and tail code with a different trailing byte give a different answer, "23".
        assertEquals("23", new ZdataReader("74951112233", file(2, longRecord(51112233, 0, 30)), "").read());
        // Fourteen digits: key of nine digits after the first three, tail code of the last two ("90").
        assertEquals("15", new ZdataReader("38012345678990", file(2, longRecord(123456789, 90, 150)), "").read());
    }

    @Test
    public void badHeaderOrShortFileGivesNoMatch() {
        // Without the 'Z' 'I' header, the result is no match rather than an error.
        assertEquals("0", new ZdataReader("12345678", new BufferedInputStream(new ByteArrayInputStream("XX".getBytes())), "").read());
        // The header claims two records in format 1 (10 bytes of records), but only two record
        // bytes follow; read still returns "0".
        byte[] truncated = {'Z', 'I', 2, 0, 0, 0, 1, 1, 0};
        assertEquals("0", new ZdataReader("12345678", new BufferedInputStream(new ByteArrayInputStream(truncated)), "").read());
    }
}
