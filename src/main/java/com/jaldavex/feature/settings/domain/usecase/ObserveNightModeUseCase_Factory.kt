package com.jaldavex.feature.settings.domain.usecase

import mo0.c_2
import repository.NightModeRepository
import vq0.a_2

public class ObserveNightModeUseCase_Factory(
    private val nightModeRepository: a_2<NightModeRepository>,
) : c_2<ObserveNightModeUseCase> {

    /**
     * The provider is read on every call, so each get() returns a new use case instance.
     */
    override fun get(): ObserveNightModeUseCase {
        return newInstance(nightModeRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(nightModeRepository: a_2<NightModeRepository>): ObserveNightModeUseCase_Factory {
            return ObserveNightModeUseCase_Factory(nightModeRepository)
        }

        public fun newInstance(nightModeRepository: NightModeRepository): ObserveNightModeUseCase {
            return ObserveNightModeUseCase(nightModeRepository)
        }
    }
}
