/*
 * Answers or hangs up the call held in CallHolder.currentCall, depending on the action: 0 answers,
 * 1 disconnects, and any other value does nothing.
 */
package app.listeners;

import android.telecom.Call;
import android.view.View;

import app.billing.CallHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CallClickListener implements View.OnClickListener {
    public final int action;

    public CallClickListener(int n) {
        this.action = n;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                return;
            }
            case 1: {
                // Throws NullPointerException when no call is held.
                Call call = CallHolder.currentCall;
                Intrinsics.checkNotNull(call);
                call.disconnect();
                return;
            }
            case 0: {
                Call call = CallHolder.currentCall;
                Intrinsics.checkNotNull(call);
                // 0 is VideoProfile.STATE_AUDIO_ONLY, so the call is answered as audio only.
                call.answer(0);
            }
        }
    }
}
