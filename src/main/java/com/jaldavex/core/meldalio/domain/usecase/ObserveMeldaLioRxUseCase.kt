/*
 * Adapts the coroutine Flow of a flag's value into an RxJava 2 Observable for Rx-based callers.
 */
package com.jaldavex.core.meldalio.domain.usecase

import app.meldalio.FeatureFlag
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.asObservable

@Suppress("unused")
class ObserveMeldaLioRxUseCase internal constructor(
    private val observeMeldaLioUseCase: ObserveMeldaLioUseCase,
    private val dispatcherIO: CoroutineDispatcher
) {

    /**
     * asObservable starts collecting the flow on dispatcherIO once the Observable is subscribed.
     */
    fun observe(meldaLio: FeatureFlag): Observable<Boolean> = observeMeldaLioUseCase.observe(meldaLio).asObservable(context = dispatcherIO)
}
