/*
 * Builds LoadTvAutoLaunchUseCase for Dagger from two Providers, one for the AutoLaunchRepository
 * and one for the CoroutineDispatcher. get resolves both on every call and passes them to
 * newInstance, so each call yields a fresh use case. create only wraps the Providers, and
 * newInstance takes values that are already resolved.
 */
package com.jaldavex.feature.settings.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import repository.AutoLaunchRepository
import javax.inject.Provider

public class LoadTvAutoLaunchUseCase_Factory(
    private val jaldavexTvAutoLaunchRepository: Provider<AutoLaunchRepository>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<LoadTvAutoLaunchUseCase> {

    override fun get(): LoadTvAutoLaunchUseCase {
        // The arguments follow the constructor order: repository first, dispatcher second.
        return newInstance(jaldavexTvAutoLaunchRepository.get(), defaultDispatcher.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchRepository: Provider<AutoLaunchRepository>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): LoadTvAutoLaunchUseCase_Factory {
            return LoadTvAutoLaunchUseCase_Factory(jaldavexTvAutoLaunchRepository, defaultDispatcher)
        }

        public fun newInstance(
            jaldavexTvAutoLaunchRepository: AutoLaunchRepository,
            defaultDispatcher: CoroutineDispatcher,
        ): LoadTvAutoLaunchUseCase {
            return LoadTvAutoLaunchUseCase(jaldavexTvAutoLaunchRepository, defaultDispatcher)
        }
    }
}
