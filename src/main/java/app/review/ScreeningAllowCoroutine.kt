/*
 * Logs the CallRecord held in resultRef through the service with status 0.
 */
package app.review

import database.CallRecord
import callfilter.app.services.ScreeningService

fun screeningAllowCoroutine(ss: ScreeningService, resultRef: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    ss.logCall(resultRef.element as CallRecord, 0)
}
