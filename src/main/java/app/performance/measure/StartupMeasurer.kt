package app.performance.measure

import app.analytics.StartupEvent
import app.measure.StartupListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Collects the timestamps of the startup steps and logs them, with the time from the first step,
 * when the startup measure ends.
 */
class StartupMeasurer(private val appScope: CoroutineScope) : StartupListener {

    private val steps = linkedMapOf<StartupEvent, Long>()

    @Synchronized
    override fun updateResource(key: StartupEvent, timestamp: Long) {
        steps[key] = timestamp
    }

    @Synchronized
    override fun clearResources() {
        steps.clear()
    }

    override fun clearViewMeasure(timestamp: Long) = finish(timestamp)

    override fun removeSession(timestamp: Long) = finish(timestamp)

    @Synchronized
    private fun finish(timestamp: Long) {
        val start = steps.values.firstOrNull() ?: return
        val measuredSteps = steps.toMap()
        steps.clear()
        appScope.launch {
            Timber.i("Startup: %d ms %s", timestamp - start, measuredSteps)
        }
    }
}
