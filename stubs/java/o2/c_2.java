package o2;

import android.os.SystemClock;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): a clock. */
public final class c_2 {
    private final int kind;

    /** Kind 0: uptime; otherwise wall time. */
    public c_2(int kind) {
        this.kind = kind;
    }

    public long a() {
        return kind == 0 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
