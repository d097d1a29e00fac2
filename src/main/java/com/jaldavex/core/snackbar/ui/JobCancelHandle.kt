package com.jaldavex.core.snackbar.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import kotlinx.coroutines.Job

// Cancels the collecting job when the lifecycle pauses or the effect leaves the composition
internal class JobCancelHandle(
    private val effectScope: LifecycleResumePauseEffectScope,
    private val job: Job
): LifecyclePauseOrDisposeEffectResult {

    /**
     * Runs on both pause and disposal; messages not yet received stay in the channel.
     */
    override fun runPauseOrOnDisposeEffect() {
        job.cancel()
    }

}
