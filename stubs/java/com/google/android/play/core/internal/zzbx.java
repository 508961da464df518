package com.google.android.play.core.internal;

/* Stand-in for Play Core split install (a Google service that cannot work here): the error it raises when split loading fails */
public class zzbx extends RuntimeException {
    public zzbx(String message, Throwable cause) {
        super(message, cause);
    }
}
