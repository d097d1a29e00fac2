package com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings

import repository.BetSettingsRepository
import result.toResult

internal class FetchBetSettingsUseCase(
    private val betSettingsRepository: BetSettingsRepository,
) {
    /**
     * Suspends for one repository fetch and converts its outcome with toResult.
     */
    suspend fun fetchSettings() = betSettingsRepository.fetchSettings().toResult()
}
