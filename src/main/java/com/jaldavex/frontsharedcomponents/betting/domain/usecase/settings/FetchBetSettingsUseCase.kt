package com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings

import repository.BetSettingsRepository

class FetchBetSettingsUseCase(
    private val betSettingsRepository: BetSettingsRepository,
) {
    /**
     * Suspends for one repository fetch and returns its outcome.
     */
    suspend fun fetchSettings() = betSettingsRepository.refreshSettings()
}
