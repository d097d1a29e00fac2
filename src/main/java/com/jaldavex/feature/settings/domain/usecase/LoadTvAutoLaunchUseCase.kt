/*
 * Exposes the repository's loadAutoLaunchEnabled result as an RxJava Single that runs on the
 * injected dispatcher.
 */
package com.jaldavex.feature.settings.domain.usecase

import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import repository.AutoLaunchRepository

public class LoadTvAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchRepository: AutoLaunchRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    public fun load(): Single<Boolean> =
        rxSingle(defaultDispatcher) {
            jaldavexTvAutoLaunchRepository.loadAutoLaunchEnabled()
        }
}
