/*
 * Casts the refs to a String number and a CallRecord. It then schedules the block notifier,
 * increments the block counter and passes the record to notifyBlockedCall.
 */
package app.review

import database.CallRecord
import callfilter.app.services.ScreeningService

fun screeningNumberCoroutineB(ss: ScreeningService, numberRef: kotlin.jvm.internal.Ref.ObjectRef<*>, resultRef: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    val number: String = numberRef.element as String
    val result: CallRecord = resultRef.element as CallRecord
    ss.scheduleBlockNotifier(number)
    ss.incrementBlockCounter()
    ss.notifyBlockedCall(result)
}
