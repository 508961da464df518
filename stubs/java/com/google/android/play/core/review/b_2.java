package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import androidx.emoji2.text.s_2;

/* Stand-in for Google Play Core (a Google service that cannot work here): the in-app review manager. There is no Play Store here, so a review cannot be requested. */
public final class b_2 {
    public b_2(Context context) {
    }

    /** Asks the Play Store for a review flow: it fails, no Play Store answers. */
    public s_2 requestReviewFlow() {
        return s_2.forError(new IllegalStateException("Play Store app is not installed"));
    }

    /** Shows the review flow for [info]: nothing to show without the Play Store. */
    public s_2 a(Activity activity, ReviewInfo info) {
        return s_2.forResult(null);
    }
}
