package com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings

import repository.BetSettingsRepository

class GetBetSettingsUseCase(
    private val betSettingsRepository: BetSettingsRepository
) {
    /**
     * Only delegates to the repository's settings flow; fetching is done separately by
     * FetchBetSettingsUseCase.
     */
    fun getSettings() = betSettingsRepository.settings
}
