/*
 * Completes once the store's offer stream emits the given challenge id, and errors if the stream
 * stalls.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class AwaitLiveUpdateUseCase(
    private val repository: StoreApi
) {
    private companion object {
        private const val LIVE_UPDATE_TIMEOUT_MS = 2000L
    }

    // Waits for the repository to report an update for the given challenge.
    fun awaitLiveUpdate(challengeId: String?): Completable {
        // The timeout sits before the filter, so emissions for other ids still restart the 2000 ms
        // window. firstOrError also errors if the stream ends before a match arrives.
        return repository.observeOffers()
            .timeout(LIVE_UPDATE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .filter { it == challengeId }
            .firstOrError()
            .ignoreElement()
    }
}
