package com.google.android.datatransport.runtime.firebase.transport;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): a count of dropped events with its reason. */
public final class LogEventDropped {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }

    public final long count;
    public final Reason reason;

    public LogEventDropped(long count, Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
