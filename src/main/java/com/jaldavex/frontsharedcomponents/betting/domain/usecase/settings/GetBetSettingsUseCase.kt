package com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings

import repository.BetSettingsRepository

internal class GetBetSettingsUseCase(
    private val betSettingsRepository: BetSettingsRepository
) {
    /**
     * Only delegates to observeSettings; fetching is done separately by FetchBetSettingsUseCase.
     */
    fun getSettings() = betSettingsRepository.observeSettings()
}
