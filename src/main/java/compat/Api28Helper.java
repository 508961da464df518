package compat;

import android.app.job.JobInfo;

/** The JobInfo.Builder option of API 28 that the update job uses: it is a prefetch of data the app shows. */
public final class Api28Helper {
    private Api28Helper() {}

    /**
     * Only for API 28 or later. The caller must check, since older platforms lack setPrefetch.
     */
    public static void applyTo(JobInfo.Builder builder) {
        builder.setPrefetch(true);
    }
}
