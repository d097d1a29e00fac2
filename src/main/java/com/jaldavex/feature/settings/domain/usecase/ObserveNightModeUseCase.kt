/*
 * Returns the repository's nightModeFlow as read at each execute call; when and how it is
 * collected is up to the caller.
 */
package com.jaldavex.feature.settings.domain.usecase

import kotlinx.coroutines.flow.Flow
import theme.ThemeMode
import repository.NightModeRepository

public class ObserveNightModeUseCase(
    private val nightModeRepository: NightModeRepository,
) {
    public fun execute(): Flow<ThemeMode> = nightModeRepository.nightModeFlow
}
