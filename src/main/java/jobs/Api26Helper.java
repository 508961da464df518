package jobs;

import android.app.job.JobInfo;

/** The JobInfo.Builder option of API 26 that the update job uses: not while the battery is low. */
public final class Api26Helper {
    private Api26Helper() {}

    /**
     * Only for API 26 or later, since setRequiresBatteryNotLow does not exist before it.
     */
    public static void applyTo(JobInfo.Builder builder) {
        builder.setRequiresBatteryNotLow(true);
    }
}
