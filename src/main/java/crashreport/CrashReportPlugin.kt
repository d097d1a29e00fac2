/*
 * Installs a crash-report handler when the SDK starts, and on stop sets the JVM default
 * uncaught-exception handler back to the one recorded just before that install.
 */
package crashreport

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import sdk.SdkCore
import sdk.SdkPlugin

class CrashReportPlugin(
    private val sdkCore: SdkCore
) : SdkPlugin {
    private val started = AtomicBoolean(false)
    /**
     * Set once at construction and again in installHandler, so onStop puts back whichever handler
     * was the default when start last ran.
     */
    private var defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    override val name: String = "crash"

    private fun restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    private fun installHandler(context: Context) {
        // Remember the current handler so it can be put back when the plugin stops
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        CrashReportHandler(
            sdkCore = sdkCore,
            context = context
        ).install()
    }

    override fun start(appContext: Context) {
        installHandler(appContext)
        started.set(true)
    }

    override fun onStop() {
        restoreDefaultHandler()
        started.set(false)
    }

    companion object
}
