/*
 * Passes an event key and a timestamp unchanged to MeasureListener.updateMeasure.
 */
package app.usecase

import app.analytics.AnalyticsEventName
import app.measure.MeasureListener

class UpdateApdexMeasureUseCase (private val repository: MeasureListener) {

    fun update(key: AnalyticsEventName, timestamp: Long) {
        repository.updateMeasure(key, timestamp)
    }
}
