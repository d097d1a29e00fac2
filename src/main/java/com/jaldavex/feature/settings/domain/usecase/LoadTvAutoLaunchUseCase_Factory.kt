package com.jaldavex.feature.settings.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import repository.AutoLaunchRepository
import vq0.a_2

public class LoadTvAutoLaunchUseCase_Factory(
    private val jaldavexTvAutoLaunchRepository: a_2<AutoLaunchRepository>,
    private val defaultDispatcher: a_2<CoroutineDispatcher>,
) : c_2<LoadTvAutoLaunchUseCase> {

    /**
     * Both providers are read on every call, so each get() builds a new use case from whatever
     * they return at that moment.
     */
    override fun get(): LoadTvAutoLaunchUseCase {
        return newInstance(jaldavexTvAutoLaunchRepository.get(), defaultDispatcher.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchRepository: a_2<AutoLaunchRepository>,
            defaultDispatcher: a_2<CoroutineDispatcher>,
        ): LoadTvAutoLaunchUseCase_Factory {
            return LoadTvAutoLaunchUseCase_Factory(jaldavexTvAutoLaunchRepository, defaultDispatcher)
        }

        /**
         * Argument order matches the constructor: repository first, then dispatcher.
         */
        public fun newInstance(
            jaldavexTvAutoLaunchRepository: AutoLaunchRepository,
            defaultDispatcher: CoroutineDispatcher,
        ): LoadTvAutoLaunchUseCase {
            return LoadTvAutoLaunchUseCase(jaldavexTvAutoLaunchRepository, defaultDispatcher)
        }
    }
}
