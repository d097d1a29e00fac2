/*
 * Tracks a start timestamp and a map of named detail timestamps for each key, in two maps that
 * stay in step. Every method is synchronized on the instance.
 */
package app.performance.measure

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventName
import app.measure.MeasureListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps one running measure per screen and logs its duration, with the detail timestamps given to
 * it, when the screen is shown.
 */
class ApdexMeasurer(private val appScope: CoroutineScope) : MeasureListener {

    private val starts = mutableMapOf<AnalyticsEventName, Long>()
    private val details = mutableMapOf<AnalyticsEventName, MutableMap<AnalyticsEvent, Long>>()

    @Synchronized
    override fun updateMeasure(key: AnalyticsEventName, timestamp: Long) {
        // A new start replaces any earlier one and empties its details.
        starts[key] = timestamp
        details[key] = mutableMapOf()
    }

    @Synchronized
    override fun enrichMeasure(key: AnalyticsEventName, detailsKey: AnalyticsEvent, timestamp: Long) {
        // Without a running start, the detail is dropped.
        details[key]?.put(detailsKey, timestamp)
    }

    @Synchronized
    override fun addMeasure(key: AnalyticsEventName, timestamp: Long) {
        // Without a start, nothing is logged, and a second addMeasure logs nothing either. For
        // example, a start at 1000 and an addMeasure at 1350 log 350 ms.
        val start = starts.remove(key) ?: return
        val measureDetails = details.remove(key).orEmpty()
        appScope.launch {
            Timber.i("Apdex %s: %d ms %s", key, timestamp - start, measureDetails)
        }
    }

    @Synchronized
    override fun removeMeasure(key: AnalyticsEventName) {
        starts.remove(key)
        details.remove(key)
    }
}
