/*
 * Records a resource measure under an event key; when a start time is given, it first enriches
 * that key with a START_RENDER detail.
 */
package app.usecase

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
import app.measure.MeasureListener

class AddResourceMeasureUseCase (
    private val repository: MeasureListener,
    private val enrichApdexMeasureUseCase: EnrichApdexMeasureUseCase,
) {

    fun add(key: AnalyticsEventName, timestamp: Long, startTime: Long? = null) {
        // A null startTime skips the enrichment, but the measure is still added afterwards.
        startTime?.let {
            enrichApdexMeasureUseCase.enrich(key, AnalyticsEvent.START_RENDER, startTime)
        }
        repository.addMeasure(key, timestamp)
    }
}
