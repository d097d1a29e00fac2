package app.splash

import com.jaldavex.user.settings.BetSettingsRepository2

class FetchBetsSettingsUseCase(
    private val betsSettingsManager: BetSettingsRepository2
) {
    /**
     * Passes forceRefresh straight through; omitting it means false.
     */
    fun fetch(forceRefresh: Boolean = false) = betsSettingsManager.refresh(forceRefresh)
}
