/*
 * Reacts to the foreground and background events from ActivityLifecycleTracker. It cancels the
 * upload worker when the app comes to the foreground and triggers it when the app goes to the
 * background.
 */
package datadog.lifecycle

import android.content.Context
import app.work.ProcessUtils
import com.datadog.android.core.internal.utils.cancelUploadWorker
import com.datadog.android.core.internal.utils.triggerUploadWorker
import datadog.logging.InternalLogger
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class ContextLifecycleListener(
    appContext: Context,
    private val internalLogger: InternalLogger
) : ActivityLifecycleTracker.ForegroundListener {

    /**
     * Held weakly, so once the context is collected both callbacks do nothing.
     */
    private val contextRef: Reference<Context> = WeakReference(appContext)

    override fun onForeground() {
        contextRef.get()?.let {
            // Both worker calls are skipped unless ProcessUtils.isMainProcess() returns true.
            if (ProcessUtils.isMainProcess()) {
                cancelUploadWorker(it, internalLogger)
            }
        }
    }

    override fun onBackground() {
        contextRef.get()?.let {
            if (ProcessUtils.isMainProcess()) {
                triggerUploadWorker(it, internalLogger)
            }
        }
    }

    override fun onFirstResume() {
        // no op
    }

    override fun onLastPause() {
        // no op
    }
}
