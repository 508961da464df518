package com.google.android.datatransport.runtime.synchronization;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the store could not be reached in time. */
public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
