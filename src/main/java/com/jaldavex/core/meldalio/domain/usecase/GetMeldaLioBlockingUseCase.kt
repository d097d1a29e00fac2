/*
 * Turns the suspending flag lookup into a plain blocking Boolean call for callers outside
 * coroutines.
 */
package com.jaldavex.core.meldalio.domain.usecase

import app.meldalio.FeatureFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class GetMeldaLioBlockingUseCase internal constructor(
    private val getMeldaLioUseCase: GetMeldaLioUseCase,
    private val dispatcherIO:CoroutineDispatcher
)  {

    fun isEnabled(meldaLio: FeatureFlag): Boolean {
        // Blocks the calling thread while the lookup runs on dispatcherIO.
        return runBlocking(dispatcherIO) {
            // Past 300 ms, withTimeout throws TimeoutCancellationException out of isEnabled.
            withTimeout(timeMillis = 300) {
                getMeldaLioUseCase.getMeldaLio(meldaLio)
            }
        }
    }
}
