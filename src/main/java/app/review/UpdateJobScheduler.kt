/*
 * Schedules and cancels a periodic, persisted JobScheduler job that runs AutoUpdateService, and
 * also trims stack traces. jobId serves as the job id, as the value getValue returns and as the
 * trimming limit, while mode picks the trimming strategy. Mode 2 keeps frames from both ends of
 * the trace, and every other mode collapses frame sequences that repeat back to back. The
 * no-argument constructor gives id 89 with mode 0, and the one-argument constructor sets mode 1.
 */
package app.review

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import callfilter.app.services.AutoUpdateService
import compat.Api28Helper
import jobs.Api26Helper
import lookup.ValueLookup
import stacktrace.StackTraceTrimmer
import java.util.HashMap

class UpdateJobScheduler : ValueLookup, StackTraceTrimmer {

    /**
     * In trimStackTrace this is the frame limit in mode 2, and in other modes it is the most times
     * a repeated loop may appear.
     */
    val jobId: Int
    val mode: Int

    constructor() {
        mode = 0
        jobId = 89
    }

    constructor(jId: Int, mode: Int) {
        this.mode = mode
        jobId = jId
    }

    constructor(jId: Int) {
        mode = 1
        jobId = jId
    }

    /**
     * JobScheduler replaces a pending job that has the same id, so calling this again with a new
     * period reschedules the job instead of adding a second one.
     */
    fun schedule(context: Context, period: Long) {
        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val component =
            ComponentName(context,
                AutoUpdateService::class.java)
        val builder = JobInfo.Builder(jobId, component)
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        builder.setPeriodic(period)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Api28Helper.applyTo(builder)
        builder.setPersisted(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26Helper.applyTo(builder)
        }
        val jobInfo = builder.build()
        jobScheduler.schedule(jobInfo)
    }

    /**
     * Cancels by jobId, so it only reaches a job scheduled by an instance built with the same id.
     */
    fun cancelJob(context: Context) {
        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.cancel(jobId)
    }

    override fun getValue(c: Context, s: String?): Int = jobId
    override fun getValueWithFlag(c: Context, s: String?, n: Boolean): Int = 0

    // trim stack trace
    override fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        return when (mode) {
            2 -> {
                val max = jobId

                if(stackTrace.size > max) {

                    // With max 5 and 10 frames, headSize is 2 and tailSize is 3. Frames 0 to 2 are
                    // copied first, then frames 8 and 9, giving 5 frames.
                    val headSize = max / 2
                    val tailSize = max - headSize
                    val trimmedStackTrace = arrayOfNulls<StackTraceElement>(max)
                    System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, tailSize)
                    System.arraycopy(
                        stackTrace,
                        stackTrace.size - headSize,
                        trimmedStackTrace,
                        tailSize,
                        headSize
                    )
                    return trimmedStackTrace
                }
                else stackTrace
            }
            else -> {
                // Take threshold 2 and frames A B A B A B. A and B are copied. At index 2 the loop
                // A B matches and is copied again. At index 4 it matches, but repeatCount has
                // reached 2, so it is skipped, leaving A B A B.
                val duplicateFramesThreshold = jobId
                val filteredStackTrace = HashMap<StackTraceElement?, Int>()
                val trimmedStackTrace = arrayOfNulls<StackTraceElement>(stackTrace.size)
                var trimmedCount = 0
                var repeatCount = 1
                var i = 0
                while (i < stackTrace.size) {
                    val element: StackTraceElement? = stackTrace[i]
                    // pathLength is the last index at which this same frame was seen, so i minus
                    // it is the length of a candidate loop.
                    val pathLength = filteredStackTrace[element]
                    var lastIndex = i
                    var repeated = false

                    // element seen before: check whether the frames since its last index repeat from here
                    if (pathLength != null) {
                        val loopLength =
                            i - pathLength

                        // A full loop's worth of frames must remain; otherwise the frame is
                        // handled as non-repeated.
                        if (i + loopLength <= stackTrace.size) {
                            var canBeTrimmed = true
                            for (j in 0..<loopLength) {
                                if (stackTrace[pathLength + j] != stackTrace[i + j]) {
                                    canBeTrimmed = false
                                    break
                                }
                            }
                            if (canBeTrimmed) {
                                var loopTailLength =
                                    i - pathLength
                                // the repeated loop is kept only while it occurred fewer than duplicateFramesThreshold times
                                if (repeatCount < duplicateFramesThreshold) {
                                    System.arraycopy(
                                        stackTrace,
                                        i,
                                        trimmedStackTrace,
                                        trimmedCount,
                                        loopTailLength
                                    )
                                    trimmedCount += loopTailLength
                                    repeatCount++
                                }
                                // After a match, lastIndex points at the loop's final frame, so
                                // the scan resumes right after the whole matched loop, whether or
                                // not it was copied.
                                loopTailLength--
                                lastIndex = loopTailLength + i
                                repeated = true
                            }
                        }
                    }
                    if (!repeated) {
                        trimmedStackTrace[trimmedCount] =
                            stackTrace[i]
                        trimmedCount++
                        repeatCount = 1
                    }
                    // Only the frame at i is re-indexed; frames inside a skipped loop keep their
                    // earlier index.
                    filteredStackTrace[element] = i
                    i = lastIndex + 1
                }
                val finalStack = arrayOfNulls<StackTraceElement>(trimmedCount)
                System.arraycopy(
                    trimmedStackTrace,
                    0,
                    finalStack,
                    0,
                    trimmedCount
                )
                // When nothing was removed, the original array is returned, not the copy.
                if (trimmedCount < stackTrace.size) finalStack else stackTrace
            }
        }
    }
}
