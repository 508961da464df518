package callfilter.app.services

import android.content.Intent
import android.telecom.Call
import android.telecom.InCallService
import app.billing.CallHolder
import callfilter.app.CallActivity

/**
 * When the app is the default phone app: holds the ringing call in [CallHolder.currentCall],
 * watches it with [CallHolder.callback] and opens the call screen.
 */
class CallService : InCallService() {
    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        @Suppress("DEPRECATION")
        if (call.state != Call.STATE_RINGING) return
        CallHolder.currentCall = call
        call.registerCallback(CallHolder.callback)
        // A new task is needed to start an activity from a service; a call without a handle passes
        // an empty phone.
        startActivity(Intent(this, CallActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("phone", call.details.handle?.schemeSpecificPart ?: ""))
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        call.unregisterCallback(CallHolder.callback)
        // Compared by identity, so the end of another call keeps the held one.
        if (CallHolder.currentCall === call) CallHolder.currentCall = null
    }
}
