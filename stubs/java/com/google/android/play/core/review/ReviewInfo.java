package com.google.android.play.core.review;

/* Stand-in for Google Play Core (a Google service that cannot work here): what a review flow needs. */
public final class ReviewInfo {
}
