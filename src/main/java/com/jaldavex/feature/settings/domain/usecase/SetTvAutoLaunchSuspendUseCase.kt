package com.jaldavex.feature.settings.domain.usecase

import repository.AutoLaunchRepository

public class SetTvAutoLaunchSuspendUseCase(
    private val jaldavexTvAutoLaunchRepository: AutoLaunchRepository,
) {
    /**
     * Suspends until saveAutoLaunchEnabled returns; nothing here catches its exceptions.
     */
    public suspend fun execute(value: Boolean) {
        jaldavexTvAutoLaunchRepository.saveAutoLaunchEnabled(value)
    }
}
