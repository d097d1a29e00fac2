package com.jaldavex.feature.settings.domain.usecase

import mo0.c_2
import repository.AutoLaunchRepository
import vq0.a_2

public class SetTvAutoLaunchSuspendUseCase_Factory(
    private val jaldavexTvAutoLaunchRepository: a_2<AutoLaunchRepository>,
) : c_2<SetTvAutoLaunchSuspendUseCase> {

    /**
     * The repository is read from its provider on every call, so each get() builds a new use case
     * instance.
     */
    override fun get(): SetTvAutoLaunchSuspendUseCase {
        return newInstance(jaldavexTvAutoLaunchRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchRepository: a_2<AutoLaunchRepository>,
        ): SetTvAutoLaunchSuspendUseCase_Factory {
            return SetTvAutoLaunchSuspendUseCase_Factory(jaldavexTvAutoLaunchRepository)
        }

        /**
         * Builds the use case from an already resolved repository, with no provider involved.
         */
        public fun newInstance(
            jaldavexTvAutoLaunchRepository: AutoLaunchRepository,
        ): SetTvAutoLaunchSuspendUseCase {
            return SetTvAutoLaunchSuspendUseCase(jaldavexTvAutoLaunchRepository)
        }
    }
}
