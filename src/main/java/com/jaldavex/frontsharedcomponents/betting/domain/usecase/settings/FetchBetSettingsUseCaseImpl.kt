/*
 * Adapts a FetchBetSettingsUseCase to the BettingSettingsCallback type for use inside this module.
 */
package com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings

internal class FetchBetSettingsUseCaseImpl(
    private val fetchBetSettingsUseCase: FetchBetSettingsUseCase
) : BettingSettingsCallback
