/*
 * Polls the activity service every 500 ms on one background thread, looking for processes that are
 * not responding. When it finds one and this app's main thread is in SDK-related code, it saves
 * the main thread's stack trace as instrument data. start schedules checkAnrState, which gets the
 * ActivityManager from FacebookSdk's application context and hands it to checkProcessErrors. Each
 * entry point first returns if CrashHandler marks this class as crashing, and sends any Throwable
 * it catches to handleThrowable.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility as ThreadUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrDetector {
    private val uid = Process.myUid()
    /**
     * A single-thread scheduler means no two polls ever run at the same time.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the most recently saved trace, so a later poll that sees the same trace does not save
     * it again.
     */
    private var lastMessage: String? = ""
    private val pollTask = Runnable { checkAnrState() }

    @JvmStatic
    private fun checkAnrState() {
        if (CrashHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            val am = FacebookSdk
                .getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkProcessErrors(am)
        } catch (e: Exception) {
            // Failures while reaching the activity service are ignored
        } catch (e: Throwable) {
            // Only non-Exception throwables, such as Errors, reach this branch, because Exception
            // is caught first.
            CrashHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun checkProcessErrors(am: ActivityManager?) {
        if (CrashHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            if (am == null) {
                return
            }
            // A null list means no process is in an error state, so the check ends here.
            val processes = am.processesInErrorState ?: return
            for (processError in processes) {
                // Only check this app's UID when the process is not responding
                if (processError.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    processError.uid != uid
                ) {
                    continue
                }
                val mainThread = Looper.getMainLooper().thread
                // The trace is taken at poll time, so it shows where the main thread is now, which
                // may differ from where the hang began.
                val trace = ThreadUtils.getStackTrace(mainThread)

                //Avoid saving same error multiple times
                if (trace == lastMessage) {
                    continue
                }

                // lastMessage changes only when a trace is saved, so traces that are not
                // SDK-related are checked again on every poll.
                if (ThreadUtils.isSDKRelatedThread(mainThread)) {
                    lastMessage = trace
                    InstrumentData.Builder.build(
                        processError.shortMsg,
                        trace
                    ).save()
                }
            }
        } catch (e: Throwable) {
            CrashHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (CrashHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // An initial delay of 0 runs the first check at once. Each later run starts 500 ms
            // after the previous one finishes.
            scheduler.scheduleWithFixedDelay(pollTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }
}
