/*
 * Dagger factory for SetTvAutoLaunchUseCase. get resolves the AutoLaunchRepository Provider on
 * each call and passes the result to newInstance, so every call returns a new use case. create
 * wraps a Provider, and newInstance builds from a resolved repository.
 */
package com.jaldavex.feature.settings.domain.usecase

import dagger.internal.Factory
import repository.AutoLaunchRepository
import javax.inject.Provider

public class SetTvAutoLaunchUseCase_Factory(
    private val jaldavexTvAutoLaunchRepository: Provider<AutoLaunchRepository>,
) : Factory<SetTvAutoLaunchUseCase> {

    override fun get(): SetTvAutoLaunchUseCase {
        return newInstance(jaldavexTvAutoLaunchRepository.get())
    }

    public companion object {
        /**
         * Marked static so Java can call create without going through Companion; newInstance has
         * no such marking.
         */
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchRepository: Provider<AutoLaunchRepository>,
        ): SetTvAutoLaunchUseCase_Factory {
            return SetTvAutoLaunchUseCase_Factory(jaldavexTvAutoLaunchRepository)
        }

        public fun newInstance(jaldavexTvAutoLaunchRepository: AutoLaunchRepository): SetTvAutoLaunchUseCase {
            return SetTvAutoLaunchUseCase(jaldavexTvAutoLaunchRepository)
        }
    }
}
