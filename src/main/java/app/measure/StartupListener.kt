package app.measure

import app.analytics.StartupEvent

/**
 * Times the app's startup: each step is marked by updateResource, the measure ends with
 * removeSession or clearViewMeasure and is dropped by clearResources.
 */
interface StartupListener {
    fun updateResource(key: StartupEvent, timestamp: Long)

    fun clearResources()

    fun clearViewMeasure(timestamp: Long)

    fun removeSession(timestamp: Long)
}
