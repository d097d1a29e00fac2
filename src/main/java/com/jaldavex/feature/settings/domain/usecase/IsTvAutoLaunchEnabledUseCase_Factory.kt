package com.jaldavex.feature.settings.domain.usecase

import mo0.c_2
import repository.AutoLaunchRepository
import vq0.a_2

public class IsTvAutoLaunchEnabledUseCase_Factory(
    private val jaldavexTvAutoLaunchRepository: a_2<AutoLaunchRepository>,
) : c_2<IsTvAutoLaunchEnabledUseCase> {

    /**
     * The repository is read from its provider on every call, so each get() builds a new use case.
     */
    override fun get(): IsTvAutoLaunchEnabledUseCase {
        return newInstance(jaldavexTvAutoLaunchRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchRepository: a_2<AutoLaunchRepository>,
        ): IsTvAutoLaunchEnabledUseCase_Factory {
            return IsTvAutoLaunchEnabledUseCase_Factory(jaldavexTvAutoLaunchRepository)
        }

        /**
         * Builds the use case straight from an already resolved repository, without going through
         * any provider.
         */
        public fun newInstance(jaldavexTvAutoLaunchRepository: AutoLaunchRepository): IsTvAutoLaunchEnabledUseCase {
            return IsTvAutoLaunchEnabledUseCase(jaldavexTvAutoLaunchRepository)
        }
    }
}
