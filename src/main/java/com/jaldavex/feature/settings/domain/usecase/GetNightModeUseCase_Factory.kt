package com.jaldavex.feature.settings.domain.usecase

import mo0.c_2
import repository.NightModeRepository
import vq0.a_2

public class GetNightModeUseCase_Factory(
    private val nightModeRepository: a_2<NightModeRepository>,
) : c_2<GetNightModeUseCase> {

    /**
     * Reads the provider on every call and returns a new use case each time.
     */
    override fun get(): GetNightModeUseCase {
        return newInstance(nightModeRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(nightModeRepository: a_2<NightModeRepository>): GetNightModeUseCase_Factory {
            return GetNightModeUseCase_Factory(nightModeRepository)
        }

        public fun newInstance(nightModeRepository: NightModeRepository): GetNightModeUseCase {
            return GetNightModeUseCase(nightModeRepository)
        }
    }
}
