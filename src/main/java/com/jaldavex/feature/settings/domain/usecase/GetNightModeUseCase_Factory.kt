/*
 * Builds GetNightModeUseCase for Dagger. get takes a NightModeRepository from the held Provider
 * and passes it to newInstance, so each get call makes a new use case. create wraps a Provider in
 * a factory, and newInstance builds directly from a ready repository.
 */
package com.jaldavex.feature.settings.domain.usecase

import dagger.internal.Factory
import repository.NightModeRepository
import javax.inject.Provider

public class GetNightModeUseCase_Factory(
    private val nightModeRepository: Provider<NightModeRepository>,
) : Factory<GetNightModeUseCase> {

    override fun get(): GetNightModeUseCase {
        return newInstance(nightModeRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(nightModeRepository: Provider<NightModeRepository>): GetNightModeUseCase_Factory {
            return GetNightModeUseCase_Factory(nightModeRepository)
        }

        public fun newInstance(nightModeRepository: NightModeRepository): GetNightModeUseCase {
            return GetNightModeUseCase(nightModeRepository)
        }
    }
}
