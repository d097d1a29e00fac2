/*
 * Satisfies the RumMonitor contract while keeping no state, so its methods may be called in any
 * order, any number of times, with any arguments. Start and stop calls need no pairing and nothing
 * is recorded. The only non-empty bodies return fixed values: an empty attribute map and a null
 * context.
 */
package rum.noop

import app.cache.key.CacheKey
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumResourceKind
import com.datadog.android.rum.RumResourceMethod
import com.datadog.android.rum._RumInternalProxy
import com.datadog.android.rum.internal.domain.event.ResourceTiming
import com.datadog.android.telemetry.internal.TelemetryCoreConfiguration

/**
 * RumMonitor implementation whose functions do nothing.
 */
class NoOpRumMonitor : RumMonitor {
    override fun addAction(type: RumActionType, name: String, attributes: Map<String, Any?>) {
    }

    override fun addLongTask(durationNs: Long, target: String) {
    }

    override fun addTestResult(testId: String, resultId: String) {
    }

    override fun addTiming(key: Any, timing: ResourceTiming) {
    }

    override fun cancelResource(key: Any) {
    }

    override fun clearSession() {
    }

    /**
     * Callers always get an empty map, so attribute lookups miss instead of failing.
     */
    override fun getAttributes(): Map<String, Any?> {
        return emptyMap()
    }

    /**
     * Always null, so callers must handle a missing RUM context.
     */
    override fun getRumContext(): _RumInternalProxy? {
        return null
    }

    override fun logDebug(message: String, attributes: Map<String, Any?>?) {
    }

    override fun logDebugInfo(
        message: String,
        errorMessage: String?,
        errorStack: String?,
        attributes: Map<String, Any?>?
    ) {
    }

    override fun logError(message: String, throwable: Throwable?, attributes: Map<String, Any?>?) {
    }

    override fun logErrorWithSource(message: String, source: RumErrorSource, throwable: Throwable?, attributes: Map<String, Any?>) {
    }

    override fun logInfo(message: String, source: RumErrorSource, throwable: String?, attributes: Map<String, Any?>) {
    }

    override fun logWarning(message: String, attributes: Map<String, Any?>?) {
    }

    /**
     * Takes this package's RumEventType; the event is discarded.
     */
    override fun onViewEvent(viewId: String, event: RumEventType) {
    }

    /**
     * The throwable and thread list are dropped, so crashes reach no backend through this monitor.
     */
    override fun reportCrash(
        message: String,
        source: RumErrorSource,
        throwable: Throwable,
        threads: List<Any?>
    ) {
    }

    override fun startAction(type: RumActionType, name: String, attributes: Map<String, Any?>) {
    }

    /**
     * Resource calls are keyed by CacheKey, but since no key is kept, a stop without a matching
     * start passes silently.
     */
    override fun startResource(key: CacheKey, method: RumResourceMethod, url: String, attributes: Map<String, Any?>) {
    }

    override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {
    }

    override fun stopAction(type: RumActionType, name: String, attributes: Map<String, Any?>) {
    }

    override fun stopResourceWithDetails(
        key: CacheKey,
        statusCode: Int?,
        size: Long?,
        kind: RumResourceKind,
        attributes: Map<String, Any?>
    ) {
    }

    override fun stopResourceWithError(
        key: CacheKey,
        statusCode: Int?,
        message: String,
        source: RumErrorSource,
        throwable: Throwable,
        attributes: Map<String, Any?>
    ) {
    }

    override fun stopSession() {
    }

    override fun stopView(key: Any, attributes: Map<String, Any?>) {
    }

    /**
     * The configuration is ignored; later telemetry behaves the same.
     */
    override fun updateTelemetryConfiguration(coreConfiguration: TelemetryCoreConfiguration) {
    }

    override fun updateViewState(viewId: String, event: rum.noop.RumEventType) {
    }
}
