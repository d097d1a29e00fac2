package app.measure

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName

/**
 * Times how long a screen takes to show (its apdex measure): started by updateMeasure, given detail
 * timestamps by enrichMeasure, finished by addMeasure or dropped by removeMeasure.
 */
interface MeasureListener {
    fun updateMeasure(key: AnalyticsEventName, timestamp: Long)

    fun enrichMeasure(key: AnalyticsEventName, detailsKey: AnalyticsEvent, timestamp: Long)

    fun addMeasure(key: AnalyticsEventName, timestamp: Long)

    fun removeMeasure(key: AnalyticsEventName)
}
