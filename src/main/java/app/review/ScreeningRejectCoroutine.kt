/*
 * Logs the CallRecord held in resultRef through the service with status 1.
 */
package app.review

import database.CallRecord
import callfilter.app.services.ScreeningService

fun screeningRejectCoroutine(ss: ScreeningService, resultRef: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    ss.logCall(resultRef.element as CallRecord, 1)
}
