package app.splash

import com.jaldavex.user.settings.BetSettingsRepository2
import dagger.internal.Factory

class FetchBetsSettingsUseCaseProvider(
    private val betsSettingsManager: javax.inject.Provider<BetSettingsRepository2>,
) : Factory<FetchBetsSettingsUseCase> {
    /**
     * Each get() builds a new use case from whatever betsSettingsManager.get() returns at that
     * moment.
     */
    override fun get() = createFetchBetsSettingsUseCase(betsSettingsManager.get())

    companion object {
        @JvmStatic
        fun create(betsSettingsManager: javax.inject.Provider<BetSettingsRepository2>) =
            FetchBetsSettingsUseCaseProvider(betsSettingsManager)

        // Builds from a ready instance.
        fun createFetchBetsSettingsUseCase(betsSettingsManager: BetSettingsRepository2) =
            FetchBetsSettingsUseCase(betsSettingsManager)
    }
}
