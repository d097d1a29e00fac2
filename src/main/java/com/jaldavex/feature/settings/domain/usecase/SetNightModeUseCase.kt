package com.jaldavex.feature.settings.domain.usecase

import model.ThemeMode
import repository.NightModeRepository

public class SetNightModeUseCase(
    private val nightModeRepository: NightModeRepository,
) {
    /**
     * Suspends until setNightMode returns; exceptions are not caught here.
     */
    public suspend fun execute(themeMode: ThemeMode) {
        nightModeRepository.setNightMode(themeMode)
    }
}
