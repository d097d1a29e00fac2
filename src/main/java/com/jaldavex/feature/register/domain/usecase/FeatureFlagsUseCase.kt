/*
 * Drops the relay's result and waits at most two seconds; a timeout or error still completes, so
 * callers never fail here.
 */
package com.jaldavex.feature.register.domain.usecase

import id.MeldaLioRelays
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class FeatureFlagsUseCase(
    private val meldaLioManager: MeldaLioRelays,
) {
    fun loadFeatureFlagsSafely(): Completable {
        return meldaLioManager.repositoryRelay.ignoreElement().timeout(2, TimeUnit.SECONDS).onErrorComplete()
    }

}
