package core;

import android.os.Build;

/* Stand-in for Firebase (a Google service that cannot work here) Messaging: whether the platform binds the messaging service (Android 8 and up). */
public final class VersionChecks {
    private VersionChecks() {}

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
