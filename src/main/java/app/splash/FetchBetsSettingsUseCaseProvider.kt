/*
 * A Dagger factory that builds a new FetchBetsSettingsUseCase on each get call, reading the
 * manager from its Provider at that moment.
 */
package app.splash

import com.jaldavex.user.settings.BetsSettingsManager
import dagger.internal.Factory

class FetchBetsSettingsUseCaseProvider(
    private val betsSettingsManager: javax.inject.Provider<BetsSettingsManager>,
) : Factory<FetchBetsSettingsUseCase> {
    /**
     * The Provider is read only here, not in create, so building the factory never resolves the
     * manager.
     */
    override fun get() = createFetchBetsSettingsUseCase(betsSettingsManager.get())

    companion object {
        @JvmStatic
        fun create(betsSettingsManager: javax.inject.Provider<BetsSettingsManager>) =
            FetchBetsSettingsUseCaseProvider(betsSettingsManager)

        fun createFetchBetsSettingsUseCase(betsSettingsManager: BetsSettingsManager) =
            FetchBetsSettingsUseCase(betsSettingsManager)
    }
}
