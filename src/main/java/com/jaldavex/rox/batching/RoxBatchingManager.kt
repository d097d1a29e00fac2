/*
 * Collects analytics events and sends them in batches. enqueue adds an event to the queue and
 * starts the scheduler if it is idle. Every five seconds the scheduler drains the queue, attaches
 * the current A/B experiences to each event and sends the list. A failed send of fewer than 100
 * events is queued again, and a larger one is logged and dropped.
 */
package com.jaldavex.rox.batching

import com.jaldavex.rox.data.AbTestRepository
import com.jaldavex.rox.model.RoxEventDto
import com.jaldavex.rox.network.RoxEventsClient
import java.util.concurrent.LinkedBlockingQueue
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

class RoxBatchingManager(
    private val analyticsApiClient: RoxEventsClient,
    private val abTestRepository: AbTestRepository,
    schedulerProvider: BatchScheduler.BatchSchedulerFactory,
) {
    private val pendingEvents: LinkedBlockingQueue<RoxEventDto> = LinkedBlockingQueue()
    private val scheduler = schedulerProvider.create(flushInterval, ::sendBatch)

    private fun scheduleFlush() {
        if (scheduler.isIdle()) {
            scheduler.schedule()
        }
    }

    private suspend fun sendBatch() {
        val events = mutableListOf<RoxEventDto>()
        // drainTo moves only the events queued right now, so events added during the send wait for
        // the next tick.
        pendingEvents.drainTo(events)
        if (events.isEmpty()) {
            return
        }
        // Add ABTest experiences to each event before sending
        events.forEach { event ->
            event.abTest = abTestRepository.getExperiences()
        }
        val success = analyticsApiClient.sendEvents(events)
        if (!success) {
            // For example, 40 failed events go back behind any newly queued ones, while 150 failed
            // events are logged as FullQueueException and lost.
            if (events.size < 100) {
                // Add events back to the queue to be retried
                pendingEvents.addAll(events)
            } else {
                Timber.e(FullQueueException())
            }
        }
        events.clear()
    }

    fun enqueue(event: RoxEventDto) {
        try {
            // If put is interrupted, the event is only logged and dropped, but scheduleFlush still
            // runs.
            pendingEvents.put(event)
        } catch (ie: InterruptedException) {
            Timber.e(ie)
        }
        scheduleFlush()
    }

    class FullQueueException : Exception("Queue is full, dropping events")

    private companion object {
        private val flushInterval = 5.seconds
    }

    suspend fun submitEvents(experiences: List<String>) {
        abTestRepository.saveExperiences(experiences)
        // Restarting cancels the current loop, so a batch goes out at once using the experiences
        // just saved.
        scheduler.schedule()
    }
}
