/*
 * Supplies IsTvAutoLaunchEnabledUseCase instances through Dagger's Factory contract. get asks the
 * held Provider for an AutoLaunchRepository on every call and hands it to newInstance, so no use
 * case is cached here. Whether the repository itself is shared depends on the Provider.
 */
package com.jaldavex.feature.settings.domain.usecase

import dagger.internal.Factory
import repository.AutoLaunchRepository
import javax.inject.Provider

public class IsTvAutoLaunchEnabledUseCase_Factory(
    private val jaldavexTvAutoLaunchRepository: Provider<AutoLaunchRepository>,
) : Factory<IsTvAutoLaunchEnabledUseCase> {

    override fun get(): IsTvAutoLaunchEnabledUseCase {
        return newInstance(jaldavexTvAutoLaunchRepository.get())
    }

    public companion object {
        /**
         * Only create is static for Java callers; from Java, newInstance is reached through
         * Companion.
         */
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchRepository: Provider<AutoLaunchRepository>,
        ): IsTvAutoLaunchEnabledUseCase_Factory {
            return IsTvAutoLaunchEnabledUseCase_Factory(jaldavexTvAutoLaunchRepository)
        }

        public fun newInstance(jaldavexTvAutoLaunchRepository: AutoLaunchRepository): IsTvAutoLaunchEnabledUseCase {
            return IsTvAutoLaunchEnabledUseCase(jaldavexTvAutoLaunchRepository)
        }
    }
}
