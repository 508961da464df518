/*
 * Call callback whose state-change handler only rejects a null call and otherwise does nothing.
 */
package app.billing;

import android.telecom.Call;

public final class CallStateCallback extends Call.Callback {
    @Override
    public final void onStateChanged(Call call, int state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
    }
}
