package p5;

import g2.h_2;
import g2.l_2;
import java.util.Map;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): builds an event of the store (R8 merged the builder into this class). */
public final class b_2 {
    public Map<String, String> g;
    public String b;
    public Long e;
    public Long f;
    public Integer c;
    private l_2 payload;

    public b_2(int kind) {
    }

    /** Sets the payload. */
    public b_2 p(l_2 payload) {
        this.payload = payload;
        return this;
    }

    /** Builds the event; every field but the code is required. */
    public h_2 c() {
        String missing = "";
        if (b == null) missing += " transportName";
        if (payload == null) missing += " encodedPayload";
        if (e == null) missing += " eventMillis";
        if (f == null) missing += " uptimeMillis";
        if (g == null) missing += " autoMetadata";
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new h_2(b, c, payload, e, f, g);
    }
}
