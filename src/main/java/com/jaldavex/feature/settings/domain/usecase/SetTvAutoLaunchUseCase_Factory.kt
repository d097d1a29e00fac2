package com.jaldavex.feature.settings.domain.usecase

import mo0.c_2
import repository.AutoLaunchRepository
import vq0.a_2

public class SetTvAutoLaunchUseCase_Factory(
    private val jaldavexTvAutoLaunchRepository: a_2<AutoLaunchRepository>,
) : c_2<SetTvAutoLaunchUseCase> {

    /**
     * The repository provider is read on every call, and each get() builds a new use case.
     */
    override fun get(): SetTvAutoLaunchUseCase {
        return newInstance(jaldavexTvAutoLaunchRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchRepository: a_2<AutoLaunchRepository>,
        ): SetTvAutoLaunchUseCase_Factory {
            return SetTvAutoLaunchUseCase_Factory(jaldavexTvAutoLaunchRepository)
        }

        public fun newInstance(jaldavexTvAutoLaunchRepository: AutoLaunchRepository): SetTvAutoLaunchUseCase {
            return SetTvAutoLaunchUseCase(jaldavexTvAutoLaunchRepository)
        }
    }
}
