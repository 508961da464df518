/*
 * Unwraps the number and CallRecord from their refs. It then schedules the block notifier for that
 * number, increments the block counter and calls notifyBlockedCall with the record.
 */
package app.review

import database.CallRecord
import callfilter.app.services.ScreeningService

fun screeningNumberCoroutine(ss: ScreeningService, numberRef: kotlin.jvm.internal.Ref.ObjectRef<*>, resultRef: kotlin.jvm.internal.Ref.ObjectRef<*>) {
    val number: String = numberRef.element as String
    val result: CallRecord = resultRef.element as CallRecord
    ss.scheduleBlockNotifier(number)
    ss.incrementBlockCounter()
    ss.notifyBlockedCall(result)
}
