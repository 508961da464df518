package g2;

import transport.EncodingType;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): an encoded event payload. */
public final class l_2 {
    public final EncodingType a;
    public final byte[] b;

    public l_2(EncodingType encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            throw new NullPointerException("encoding and bytes are required");
        }
        this.a = encoding;
        this.b = bytes;
    }
}
