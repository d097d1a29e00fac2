package com.jaldavex.feature.cashout.domain.usecase

import betting.settings.BetSettings
import com.jaldavex.user.settings.BetsSettingsManager

/**
 * Only the first emitted settings value is read, so later changes to the setting do not reach this
 * call.
 */
class BetsSettingsWaitUseCase(
    private val betsSettingsManager: BetsSettingsManager,
) {
    /**
     * Emits the first cashout confirmation setting value, or true when no settings are emitted.
     */
    fun awaitSettingEnabled() = betsSettingsManager
        .observeSettings()
        .map(BetSettings::cashoutConfirmation)
        .first(true)
}
