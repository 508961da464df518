package app.review

import callfilter.app.CallRecord
import callfilter.app.services.ScreeningService

fun screeningRejectCoroutineB(ss: ScreeningService, resultRef: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    // Logs the rejected call with flag 1.
    ss.logCall(resultRef.element as CallRecord, 1)
}
