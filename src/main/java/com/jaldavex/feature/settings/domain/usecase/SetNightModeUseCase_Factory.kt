/*
 * Dagger factory for SetNightModeUseCase. Each get call resolves the held NightModeRepository
 * Provider and builds a new use case through newInstance. create wraps a Provider into this
 * factory, and newInstance skips Providers and takes a resolved repository.
 */
package com.jaldavex.feature.settings.domain.usecase

import dagger.internal.Factory
import repository.NightModeRepository
import javax.inject.Provider

public class SetNightModeUseCase_Factory(
    private val nightModeRepository: Provider<NightModeRepository>,
) : Factory<SetNightModeUseCase> {

    override fun get(): SetNightModeUseCase {
        return newInstance(nightModeRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(nightModeRepository: Provider<NightModeRepository>): SetNightModeUseCase_Factory {
            return SetNightModeUseCase_Factory(nightModeRepository)
        }

        public fun newInstance(nightModeRepository: NightModeRepository): SetNightModeUseCase {
            return SetNightModeUseCase(nightModeRepository)
        }
    }
}
