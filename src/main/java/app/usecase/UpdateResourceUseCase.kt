package app.usecase

import app.analytics.AnalyticsEvent2
import app.measure.StartupListener

/**
 * Passes the key and timestamp to the listener unchanged.
 */
class UpdateResourceUseCase (private val repository: StartupListener) {

    fun update(key: AnalyticsEvent2, timestamp: Long) {
        repository.updateResource(key, timestamp)
    }
}
