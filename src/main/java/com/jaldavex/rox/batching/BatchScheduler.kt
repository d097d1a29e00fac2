/*
 * Runs a suspend action in a repeating coroutine loop. schedule() cancels any loop that is running
 * and launches a new one, which calls the action at once and then after each interval. The nested
 * factory fixes the dispatcher, so callers supply only the interval and the action.
 */
package com.jaldavex.rox.batching

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatchScheduler private constructor(
    private val interval: Duration,
    private val action: suspend () -> Unit,
    dispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps a failed loop from cancelling the scope, so schedule() can launch again
     * after the action throws.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    private var job: Job? = null

    /**
     * This is true when nothing was ever launched, or when the job was cancelled or failed.
     */
    fun isIdle(): Boolean = job?.isCancelled != false

    fun schedule() {
        job?.cancel()
        job = scope.launch {
            // Execute immediately, then repeat periodically
            action()
            while (true) {
                    delay(interval)
                    action()
            }
        }
    }

    class BatchSchedulerFactory(
        private val dispatcher: CoroutineDispatcher,
    ) {
        fun create(interval: Duration, action: suspend () -> Unit): BatchScheduler =
            BatchScheduler(interval, action, dispatcher)
    }
}
