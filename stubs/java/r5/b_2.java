/*
 * Crashlytics settings values, held as final fields set once by the constructor with no checks.
 */
package r5;

import l0.y_2;

/* Stand-in for Firebase Crashlytics (a Google service that cannot work here) settings */
public final class b_2 {
    public final long expiresAtMillis;
    public final y_2 session;
    public final a_2 features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public b_2(long expiresAtMillis, y_2 session, a_2 features, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
