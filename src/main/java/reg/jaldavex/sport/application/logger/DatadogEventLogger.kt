/*
 * Sends warning, error and info logs to the Datadog logger and mirrors each as a Timber debug
 * line. Every call launches a coroutine on the IO dispatcher in the application scope, so callers
 * return before the log is written.
 */
package reg.jaldavex.sport.application.logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import error.logging.RemoteLogger
import app.config3.DatadogInitializer
import timber.log.Timber

internal class DatadogEventLogger(
    private val datadogManager: DatadogInitializer,
    private val applicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : RemoteLogger {

    override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        // The log is written asynchronously, so the order of separate calls is not guaranteed.
        applicationScope.launch(ioDispatcher) {
            // The tag is prefixed in brackets, for example tag "Net" with message "timeout"
            // becomes "[Net] timeout".
            datadogManager.logger
                .w("[$tag] $message", throwable, attributes)
            // Runs after the Datadog call, so if that call throws, the local debug line is
            // skipped.
            Timber.d(throwable, "[Datadog][W][$tag] $message (${AttributesFormatter.format(attributes)})")
        }
    }

    override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        applicationScope.launch(ioDispatcher) {
            datadogManager.logger
                .e("[$tag] $message", throwable, attributes)
            Timber.d(throwable, "[Datadog][E][$tag] $message (${AttributesFormatter.format(attributes)})")
        }
    }

    override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        applicationScope.launch(ioDispatcher) {
            datadogManager.logger
                .i("[$tag] $message", throwable, attributes)
            Timber.d(throwable, "[Datadog][I][$tag] $message (${AttributesFormatter.format(attributes)})")
        }
    }
}
