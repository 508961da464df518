/*
 * Looks one phone number up in an offline data file, read in sequence from a BufferedInputStream.
 * read() normalises the number, checks the two-byte magic, reads the record count and a format
 * byte, then scans the records in order until one matches. Format byte 1 means 5-byte records of a
 * 32-bit key and a code byte, compared against the whole number. Any other format byte means
 * 6-byte records of key, code and trailing byte, matched on a nine-digit prefix plus a code built
 * from the digits after it. The read helpers share one scratch buffer and throw IOException at the
 * end of the stream after logging to Crashlytics; read() turns any exception inside its try into
 * "0".
 */
package reader;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Reads the offline number database files (zdata) that screening checks a number against. */
public final class ZdataReader {
    /**
     * read() shortens this field itself to 14 characters, so the change stays for any later read.
     */
    public String phone;
    /**
     * Consumed in sequence and never rewound or closed here, so a second read() would go on from
     * where the first stopped.
     */
    public BufferedInputStream stream;
    /**
     * Used only for the file size in end-of-file logs; an empty name gives size 0.
     */
    public String fileName;
    public Object mNavigationGuard;

    public ZdataReader(String phone, BufferedInputStream stream, String fileName) {
        // Only fileName is checked here; phone and stream are stored as given.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.phone = phone;
        this.stream = stream;
        this.fileName = fileName;
        // Scratch buffer shared by every read helper. Each helper returns its value before the
        // next read overwrites it, so one reader can run only one parse at a time.
        this.mNavigationGuard = new byte[200];
    }

    // Looks the phone number up in the offline data file (header "ZI") and returns its code, or "0".
    public final String read() {
        // This shortening and the parsing below run outside the try, so a phone that
        // Long.parseLong rejects makes read() throw NumberFormatException instead of returning
        // "0".
        if (this.phone.length() > 14) {
            String truncated = this.phone.substring(0, 14);
            Intrinsics.checkNotNullExpressionValue(truncated, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.phone = truncated;
        }

        long number;
        String digits;
        // Under 10 characters the whole number is the key; otherwise the first three characters
        // are dropped. Example: "123456789012" gives digits "456789012".
        if (this.phone.length() < 10) {
            number = Long.parseLong(this.phone);
            digits = this.phone;
        } else {
            String suffix = this.phone.substring(3);
            Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
            number = Long.parseLong(suffix);
            digits = this.phone.substring(3);
            Intrinsics.checkNotNullExpressionValue(digits, "this as java.lang.String).substring(startIndex)");
        }

        long fileSize;
        // The file size only feeds the end-of-file log. File.length gives 0 for a missing file,
        // and errors also fall back to 0.
        if (!Intrinsics.areEqual(this.fileName, "")) {
            try {
                fileSize = new File(this.fileName).length();
            } catch (Exception e) {
                fileSize = 0L;
            }
        } else {
            fileSize = 0L;
        }

        long startTime = System.currentTimeMillis();
        try {
            FirebaseCrashlytics.getInstance().log("Offline start: " + startTime);
            // The magic must be exactly "ZI", with case compared, or the catch below returns "0".
            if (!StringsKt.equals(this.readMagic(this.stream), "ZI", false)) {
                throw new InvalidObjectException("Invalid header!");
            }

            // A fresh ReadPosition is enough here, since the position only matters in the
            // end-of-file log.
            long count = this.readInt(this.stream, new ReadPosition());
            // Format byte 1 selects 5-byte records keyed by the whole number; any other value
            // selects the 6-byte records below.
            if (this.readByte(this.stream) == 1) {
                for (; count > 0L; count += -1L) {
                    long key = this.readInt(this.stream, new ReadPosition());
                    byte value = this.readByte(this.stream);
                    // key is a signed 32-bit value widened to long, so only numbers up to
                    // 2147483647 can match. Running out of records falls through to the final "0".
                    if (key == number) {
                        // The code is formatted as a signed byte, so values above 127 come out
                        // negative.
                        return String.valueOf(value);
                    }
                }
            } else {
                String prefix;
                // Example: digits "45678901234" give prefix 456789012; digits of nine or fewer are
                // used whole.
                if (digits.length() > 8) {
                    prefix = digits.substring(0, 9);
                    Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                } else {
                    prefix = digits;
                }

                long prefixNumber = Long.parseLong(prefix);
                int suffixCode;
                // suffixCode encodes the digits past the prefix. None gives 0; one digit gives its
                // value, or 100 for "0". Two digits give their value, or 100 plus the last when
                // the first is "0", or 200 for "00". Example: ending "34" gives 34, "05" gives
                // 105. The ranges never overlap, so one code stands for one ending, and every code
                // stays below 256, the range of the masked code byte.
                if (digits.length() < 10) {
                    suffixCode = 0;
                } else if (digits.length() < 11) {
                    String lastDigit = StringsKt.takeLast(digits, 1);
                    suffixCode = Intrinsics.areEqual(lastDigit, "0") ? 100 : Integer.parseInt(lastDigit);
                } else {
                    String lastTwo = StringsKt.takeLast(digits, 2);
                    String firstOfTwo = StringsKt.take(lastTwo, 1);
                    String lastOfTwo = StringsKt.takeLast(lastTwo, 1);
                    if (Intrinsics.areEqual(lastTwo, "00")) {
                        suffixCode = 200;
                    } else if (Intrinsics.areEqual(firstOfTwo, "0")) {
                        suffixCode = Integer.parseInt("10".concat(lastOfTwo));
                    } else {
                        suffixCode = Integer.parseInt("0".concat(lastTwo));
                    }
                }

                // Holds the previous record as decimal key, code and trailing byte run together,
                // only for the next end-of-file log.
                String lastRead = "";
                for (long current = count; current > 0L; current += -1L) {
                    ReadPosition position = new ReadPosition();
                    // This position is used only by readInt's end-of-file logging.
                    position.recordCount = count;
                    position.current = current;
                    Intrinsics.checkNotNullParameter(this.fileName, "<set-?>");
                    position.fileName = this.fileName;
                    position.fileSize = fileSize;
                    Intrinsics.checkNotNullParameter(lastRead, "<set-?>");
                    position.lastRead = lastRead;
                    long key = this.readInt(this.stream, position);
                    byte codeByte = this.readByte(this.stream);
                    // Masking makes the code and trailing byte unsigned, 0 to 255, before they are
                    // compared and formatted.
                    int code = codeByte & 0xff;
                    int trailing = this.readTrailingByte(this.stream) & 0xff;
                    lastRead = "" + key + code + trailing;
                    // The first record in file order that matches both the prefix and the code
                    // wins.
                    if (key == prefixNumber & code == suffixCode) {
                        String trailingText = String.valueOf(trailing);
                        String kind;
                        String digit;
                        // The result depends on how many decimal digits the trailing byte has.
                        // Three digits (100 to 255) give kind 1 and the middle digit; fewer give
                        // kind 2 and the first digit. Example: 153 returns "15", 42 returns "24",
                        // 7 returns "27".
                        if (trailingText.length() == 3) {
                            kind = "1";
                            digit = trailingText.substring(1, 2);
                            Intrinsics.checkNotNullExpressionValue(digit, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        } else {
                            kind = "2";
                            digit = trailingText.substring(0, 1);
                            Intrinsics.checkNotNullExpressionValue(digit, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }

                        long finishTime = System.currentTimeMillis();
                        // Only a match logs a finish time; a full scan with no match logs the end
                        // time below.
                        FirebaseCrashlytics.getInstance().log("Offline finish: " + finishTime + ", run: " + (finishTime - startTime));
                        return kind + digit;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure inside the try, such as a wrong magic or the end of the stream, is
            // recorded and returns "0", the same as no match.
            FirebaseCrashlytics.getInstance().recordException(e);
            return "0";
        }

        long endTime = System.currentTimeMillis();
        FirebaseCrashlytics.getInstance().log("Offline end: " + endTime + ", run: " + (endTime - startTime));
        return "0";
    }

    /**
     * Reads one byte into the shared buffer. Any other result, such as -1 at the end of the
     * stream, is logged and thrown as IOException.
     */
    public final byte readByte(BufferedInputStream bufferedInputStream) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        if (bufferedInputStream.read((byte[]) this.mNavigationGuard, 0, 1) == 1) {
            return ((byte[]) this.mNavigationGuard)[0];
        }
        byte[] buffer = (byte[]) this.mNavigationGuard;
        int length = buffer.length;
        String text = buffer.toString();
        String shown = text == null ? "null" : text;
        FirebaseCrashlytics.getInstance().log("Size:: " + length);
        FirebaseCrashlytics.getInstance().log("Read: ".concat(shown));
        FirebaseCrashlytics.getInstance().log("Unexpected end of file, phone: " + this.phone);
        throw new IOException("Unexpected end of file");
    }

    /**
     * Works like readByte; read() uses it for the third byte of each 6-byte record.
     */
    public final byte readTrailingByte(BufferedInputStream bufferedInputStream) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        if (bufferedInputStream.read((byte[]) this.mNavigationGuard, 0, 1) == 1) {
            return ((byte[]) this.mNavigationGuard)[0];
        }
        byte[] buffer = (byte[]) this.mNavigationGuard;
        int length = buffer.length;
        String text = buffer.toString();
        String shown = text == null ? "null" : text;
        FirebaseCrashlytics.getInstance().log("Size:: " + length);
        FirebaseCrashlytics.getInstance().log("Read: ".concat(shown));
        FirebaseCrashlytics.getInstance().log("Unexpected end of file, phone: " + this.phone);
        throw new IOException("Unexpected end of file");
    }

    public final String readMagic(BufferedInputStream stream) throws IOException {
        // This helper checks for a null stream itself and reports it as IOException, which read()
        // catches.
        if (stream == null) {
            throw new IOException("BufferedInputStream is null");
        }
        // A read that returns fewer than the two bytes asked for is treated as the end of the
        // file; the two bytes are decoded as UTF-8.
        if (stream.read((byte[]) this.mNavigationGuard, 0, 2) == 2) {
            byte[] buffer = (byte[]) this.mNavigationGuard;
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            return new String(buffer, 0, 2, charset);
        }
        byte[] buffer = (byte[]) this.mNavigationGuard;
        int length = buffer.length;
        String text = buffer.toString();
        String shown = text == null ? "null" : text;
        FirebaseCrashlytics.getInstance().log("Size:: " + length);
        FirebaseCrashlytics.getInstance().log("Read: ".concat(shown));
        FirebaseCrashlytics.getInstance().log("Unexpected end of file, phone: " + this.phone);
        throw new IOException("Unexpected end of file");
    }

    // Reads a little-endian 32-bit integer.
    public final int readInt(BufferedInputStream bufferedInputStream, ReadPosition position) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        Intrinsics.checkNotNullParameter(position, "position");
        // Bytes are little-endian. Example: 01 02 03 04 give 0x04030201, and a last byte of 0x80
        // or more gives a negative int.
        if (bufferedInputStream.read((byte[]) this.mNavigationGuard, 0, 4) == 4) {
            byte[] buffer = (byte[]) this.mNavigationGuard;
            byte highByte = buffer[3];
            int value = (highByte & 0xff) << 24 | buffer[0] & 0xff | (buffer[1] & 0xff) << 8;
            return (buffer[2] & 0xff) << 16 | value;
        }
        byte[] buffer = (byte[]) this.mNavigationGuard;
        int length = buffer.length;
        buffer.toString();
        // The ReadPosition passed in tells where the scan stood. The count and key reads before
        // the 6-byte scan pass empty ones, which log 0 and empty text.
        FirebaseCrashlytics.getInstance().log("All:" + position.recordCount);
        FirebaseCrashlytics.getInstance().log("Current:" + position.current);
        FirebaseCrashlytics.getInstance().log("fileName:" + position.fileName);
        FirebaseCrashlytics.getInstance().log("fileSize:" + position.fileSize);
        FirebaseCrashlytics.getInstance().log("lastRead:" + position.lastRead);
        FirebaseCrashlytics.getInstance().log("Unexpected end of file, phone: " + this.phone);
        throw new IOException("Unexpected end of file");
    }

}
