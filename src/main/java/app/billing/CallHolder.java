/*
 * Static holder for the current telecom Call and one shared state-change callback.
 */
package app.billing;

import android.telecom.Call;

public abstract class CallHolder {
    public static Call currentCall;
    public static final CallStateCallback callback = new CallStateCallback();
}
