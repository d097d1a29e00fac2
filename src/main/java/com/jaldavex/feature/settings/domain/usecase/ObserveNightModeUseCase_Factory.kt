/*
 * Dagger factory for ObserveNightModeUseCase. get resolves the NightModeRepository Provider each
 * time and wraps the result through newInstance, so repeated get calls give separate use cases.
 * create builds the factory from a Provider, and newInstance constructs from a ready repository.
 */
package com.jaldavex.feature.settings.domain.usecase

import dagger.internal.Factory
import repository.NightModeRepository
import javax.inject.Provider

public class ObserveNightModeUseCase_Factory(
    private val nightModeRepository: Provider<NightModeRepository>,
) : Factory<ObserveNightModeUseCase> {

    override fun get(): ObserveNightModeUseCase {
        return newInstance(nightModeRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(nightModeRepository: Provider<NightModeRepository>): ObserveNightModeUseCase_Factory {
            return ObserveNightModeUseCase_Factory(nightModeRepository)
        }

        public fun newInstance(nightModeRepository: NightModeRepository): ObserveNightModeUseCase {
            return ObserveNightModeUseCase(nightModeRepository)
        }
    }
}
