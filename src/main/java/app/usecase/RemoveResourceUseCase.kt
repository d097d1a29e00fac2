/*
 * Removes the measure for an event key by delegating to MeasureListener.removeMeasure.
 */
package app.usecase

import app.analytics.AnalyticsEventName
import app.measure.MeasureListener

class RemoveResourceUseCase (private val repository: MeasureListener) {

    fun remove(key: AnalyticsEventName) {
        repository.removeMeasure(key)
    }
}
