package app.splash

import com.jaldavex.user.settings.BetSettingsRepository2
import mo0.c_2

class FetchBetsSettingsUseCaseProvider(
    private val betsSettingsManager: vq0.a_2<BetSettingsRepository2>,
) : c_2<FetchBetsSettingsUseCase> {
    /**
     * Each get() builds a new use case from whatever betsSettingsManager.get() returns at that
     * moment.
     */
    override fun get() = createFetchBetsSettingsUseCase(betsSettingsManager.get())

    companion object {
        @JvmStatic
        fun create(betsSettingsManager: vq0.a_2<BetSettingsRepository2>) =
            FetchBetsSettingsUseCaseProvider(betsSettingsManager)

        // Builds from a ready instance.
        fun createFetchBetsSettingsUseCase(betsSettingsManager: BetSettingsRepository2) =
            FetchBetsSettingsUseCase(betsSettingsManager)
    }
}
