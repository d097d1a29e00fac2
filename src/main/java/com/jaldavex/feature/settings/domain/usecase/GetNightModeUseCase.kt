/*
 * Reads the current theme mode once by suspending on the repository's loadNightMode and returning
 * its result unchanged.
 */
package com.jaldavex.feature.settings.domain.usecase

import theme.ThemeMode
import repository.NightModeRepository

public class GetNightModeUseCase(
    private val nightModeRepository: NightModeRepository,
) {
    public suspend fun getNightMode(): ThemeMode {
        return nightModeRepository.loadNightMode()
    }
}
