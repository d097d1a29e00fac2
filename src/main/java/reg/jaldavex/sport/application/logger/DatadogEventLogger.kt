package reg.jaldavex.sport.application.logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.d
import error.logging.RemoteLogger
import app.config3.DatadogInitializer
import timber.log.Timber

/**
 * Each level sends "[tag] message" with the throwable and attributes to the Datadog logger, then
 * writes a local line marked with [Datadog] and the level letter.
 */
class DatadogEventLogger(
    private val datadogManager: DatadogInitializer,
    private val applicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : RemoteLogger {

    override fun w(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        applicationScope.d(ioDispatcher) {
            // The logger is fetched inside the block on every call rather than held from
            // construction.
            datadogManager.getLogger()
                .f("[$tag] $message", throwable, attributes)
            // Example: tag "Bet" and message "x" give "[Datadog][W][Bet] x (...)", with the
            // formatted attributes inside the parentheses.
            Timber.c(throwable, "[Datadog][W][$tag] $message (${AttributesFormatter.format(attributes)})")
        }
    }

    override fun e(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        applicationScope.d(ioDispatcher) {
            datadogManager.getLogger()
                .b("[$tag] $message", throwable, attributes)
            Timber.c(throwable, "[Datadog][E][$tag] $message (${AttributesFormatter.format(attributes)})")
        }
    }

    override fun i(tag: String, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        applicationScope.d(ioDispatcher) {
            datadogManager.getLogger()
                .c("[$tag] $message", throwable, attributes)
            Timber.c(throwable, "[Datadog][I][$tag] $message (${AttributesFormatter.format(attributes)})")
        }
    }
}
