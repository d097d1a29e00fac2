/*
 * Delegates the bet-settings refresh to BetsSettingsManager, passing forceRefresh through, false
 * by default.
 */
package app.splash

import com.jaldavex.user.settings.BetsSettingsManager

class FetchBetsSettingsUseCase(
    private val betsSettingsManager: BetsSettingsManager
) {
    fun fetch(forceRefresh: Boolean = false) = betsSettingsManager.refresh(forceRefresh)
}
