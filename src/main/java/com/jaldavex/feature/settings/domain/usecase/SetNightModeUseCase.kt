package com.jaldavex.feature.settings.domain.usecase

import theme.ThemeMode
import repository.NightModeRepository

public class SetNightModeUseCase(
    private val nightModeRepository: NightModeRepository,
) {
    /**
     * Suspends until saveNightMode returns; exceptions are not caught here.
     */
    public suspend fun execute(themeMode: ThemeMode) {
        nightModeRepository.saveNightMode(themeMode)
    }
}
