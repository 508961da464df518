/*
 * Sets the constant mode to 0 when the class is first loaded, then reads this process's UID and
 * PID and formats them into a string in the same static initializer.
 */
package app.subscription;

import android.os.Process;

public final class ProcessInfo {
    public static final int mode;

    static {
        mode = 0;
        int myUid = Process.myUid();
        int myPid = Process.myPid();
        String sb = new StringBuilder(39).append("UID: [").append(myUid).append("]  PID: [").append(myPid).append("] ")
                .toString();
        if ("SplitInstallInfoProvider".length() != 0) {
            sb.concat("SplitInstallInfoProvider");
        } else {
            new String(sb);
        }
    }
}
