package com.google.firebase;

/* Stand-in for Firebase (a Google service that cannot work here): the registrar of the platform-info components */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The value with spaces and slashes made underscores, as library versions carry it. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
