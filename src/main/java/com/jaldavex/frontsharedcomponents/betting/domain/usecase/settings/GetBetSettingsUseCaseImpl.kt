/*
 * Adapts a GetBetSettingsUseCase to the BettingSettingsObserver type for use inside this module.
 */
package com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings

internal class GetBetSettingsUseCaseImpl(
    private val getBetSettingsUseCase: GetBetSettingsUseCase
) : BettingSettingsObserver
