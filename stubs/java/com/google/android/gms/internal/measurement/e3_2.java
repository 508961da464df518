package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.TypedValue;

/* Stand-in for a Material Components internal that the library does not expose (ViewUtils.dpToPx, which R8 moved here) */
public final class e3_2 {
    private e3_2() {
    }

    public static float l(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
