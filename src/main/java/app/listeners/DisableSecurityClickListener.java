/*
 * Turns security off for a fixed span chosen by the button. The action number given at
 * construction maps to a duration in milliseconds, which is passed to
 * DisableSecurityActivity.disableFor.
 */
package app.listeners;

import android.view.View;

import callfilter.app.DisableSecurityActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DisableSecurityClickListener implements View.OnClickListener {
    public final int action;
    public final DisableSecurityActivity activity;

    public DisableSecurityClickListener(DisableSecurityActivity disableSecurityActivity, int n) {
        this.action = n;
        this.activity = disableSecurityActivity;
    }

    @Override
    public final void onClick(View view) {
        DisableSecurityActivity activity = this.activity;
        // Durations are in milliseconds: 1 h, 3 h, 8 h, 24 h and 48 h.
        switch (this.action) {
            // Catches action 4 and every other value outside 0 to 3, and gives the longest span:
            // 48 × 3600000 = 172800000 ms.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.disableFor(172800000L);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.disableFor(86400000L);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.disableFor(28800000L);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.disableFor(10800000L);
                return;
            }
            // The shortest span; as the last case it needs no return.
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.disableFor(3600000L);
            }
        }
    }
}
