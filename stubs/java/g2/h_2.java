package g2;

import java.util.Map;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): an event as the store keeps it. */
public final class h_2 {
    /** Transport name. */
    public final String a;
    /** Event code, or null. */
    public final Integer b;
    /** Payload. */
    public final l_2 c;
    /** Event time and uptime, ms. */
    public final long d;
    public final long e;
    /** Metadata. */
    public final Map f;

    public h_2(String transportName, Integer code, l_2 payload, long eventMillis, long uptimeMillis, Map metadata) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
    }
}
