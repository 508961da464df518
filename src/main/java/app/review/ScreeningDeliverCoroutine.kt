/*
 * Passes the CallRecord from resultRef to the service's logCall with status 0.
 */
package app.review

import database.CallRecord
import callfilter.app.services.ScreeningService

fun screeningDeliverCoroutine(ss: ScreeningService, resultRef: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    ss.logCall(resultRef.element as CallRecord, 0)
}
