/*
 * Click listener for the subscription-info screen. Action 0 and every other action both call the
 * activity's refreshState, so each button wired with it triggers the same refresh.
 */
package app.listeners;

import android.view.View;

import callfilter.app.SubscriptionInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionInfoClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionInfoActivity activity;

    public SubscriptionInfoClickListener(SubscriptionInfoActivity subscriptionInfoActivity, int action) {
        this.action = action;
        this.activity = subscriptionInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SubscriptionInfoActivity subscriptionInfoActivity = this.activity;
        switch (i) {
            case 0:
                // reads the activity's static marker; the value is unused
                int marker = SubscriptionInfoActivity.MARKER;
                // Kotlin-style null check on the captured activity; it throws, naming this$0, if
                // the listener was created with null.
                Intrinsics.checkNotNullParameter(subscriptionInfoActivity, "this$0");
                subscriptionInfoActivity.refreshState();
                return;
            default:
                int marker2 = SubscriptionInfoActivity.MARKER;
                Intrinsics.checkNotNullParameter(subscriptionInfoActivity, "this$0");
                subscriptionInfoActivity.refreshState();
                return;
        }
    }
}
