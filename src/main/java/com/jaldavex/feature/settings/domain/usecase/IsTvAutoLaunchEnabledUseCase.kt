package com.jaldavex.feature.settings.domain.usecase

import repository.AutoLaunchRepository

public class IsTvAutoLaunchEnabledUseCase(
    private val jaldavexTvAutoLaunchRepository: AutoLaunchRepository,
) {
    /**
     * Plain synchronous read, unlike LoadTvAutoLaunchUseCase, which goes through
     * loadAutoLaunchEnabled.
     */
    public fun isEnabled(): Boolean {
        return jaldavexTvAutoLaunchRepository.isAutoLaunchEnabled
    }
}
