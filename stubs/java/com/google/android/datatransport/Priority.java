package com.google.android.datatransport;

/* Stand-in for Google datatransport (Firebase transport runtime, a Google service that cannot work here): the priority of a transport. */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
