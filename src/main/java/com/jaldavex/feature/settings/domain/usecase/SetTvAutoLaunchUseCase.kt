package com.jaldavex.feature.settings.domain.usecase

import repository.AutoLaunchRepository

public class SetTvAutoLaunchUseCase(
    private val jaldavexTvAutoLaunchRepository: AutoLaunchRepository,
) {
    /**
     * Synchronous write; SetTvAutoLaunchSuspendUseCase is the suspend variant, using
     * saveAutoLaunchEnabled.
     */
    public fun setEnabled(value: Boolean) {
        jaldavexTvAutoLaunchRepository.isAutoLaunchEnabled = value
    }
}
