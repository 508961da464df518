package l3;

import android.util.Log;

/* Stand-in for Google Play services measurement (a Google service that cannot work here): its logger; f is the error channel */
public final class e3_2 {
    public final Channel f = new Channel();

    public static final class Channel {
        public void c(Object value, String message) {
            Log.e("FA", message + ": " + value);
        }

        public void b(String message) {
            Log.e("FA", message);
        }
    }
}
