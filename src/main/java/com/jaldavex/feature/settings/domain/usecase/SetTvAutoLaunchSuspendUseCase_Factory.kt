/*
 * Produces SetTvAutoLaunchSuspendUseCase instances for Dagger. The factory keeps only a Provider
 * of AutoLaunchRepository. get resolves it and builds the use case through newInstance, so nothing
 * is cached between calls. create wraps a Provider, and newInstance accepts a repository directly.
 */
package com.jaldavex.feature.settings.domain.usecase

import dagger.internal.Factory
import repository.AutoLaunchRepository
import javax.inject.Provider

public class SetTvAutoLaunchSuspendUseCase_Factory(
    private val jaldavexTvAutoLaunchRepository: Provider<AutoLaunchRepository>,
) : Factory<SetTvAutoLaunchSuspendUseCase> {

    /**
     * The Provider is resolved here rather than at construction, so each get uses whatever the
     * Provider returns at that time.
     */
    override fun get(): SetTvAutoLaunchSuspendUseCase {
        return newInstance(jaldavexTvAutoLaunchRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            jaldavexTvAutoLaunchRepository: Provider<AutoLaunchRepository>,
        ): SetTvAutoLaunchSuspendUseCase_Factory {
            return SetTvAutoLaunchSuspendUseCase_Factory(jaldavexTvAutoLaunchRepository)
        }

        public fun newInstance(
            jaldavexTvAutoLaunchRepository: AutoLaunchRepository,
        ): SetTvAutoLaunchSuspendUseCase {
            return SetTvAutoLaunchSuspendUseCase(jaldavexTvAutoLaunchRepository)
        }
    }
}
