/*
 * Forwards an event key, a detail event and a timestamp unchanged to
 * MeasureListener.enrichMeasure, adding no logic of its own.
 */
package app.usecase

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
import app.measure.MeasureListener

class EnrichApdexMeasureUseCase (private val apdexRepository: MeasureListener) {

    fun enrich(key: AnalyticsEventName, detailsKey: AnalyticsEvent, timestamp: Long) {
        apdexRepository.enrichMeasure(key, detailsKey, timestamp)
    }
}
