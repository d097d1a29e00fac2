package app.measure

import app.analytics.AnalyticsEvent2

/**
 * Times the app's startup: each step is marked by updateResource, the measure ends with
 * removeSession or clearViewMeasure and is dropped by clearResources.
 */
interface StartupListener {
    fun updateResource(key: AnalyticsEvent2, timestamp: Long)

    fun clearResources()

    fun clearViewMeasure(timestamp: Long)

    fun removeSession(timestamp: Long)
}
