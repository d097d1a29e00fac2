/*
 * Builds BoostSummaryViewModel instances from injected providers. The instance method reads both
 * providers at call time and hands the values to the companion's createViewModel, so every call
 * yields a new view model. The static create only stores the providers and builds nothing yet.
 */
package app.boost

import android.content.Context
import com.jaldavex.user.settings.BetsSettingsManager
import javax.inject.Provider

class BoostSummaryViewModelFactory(private val appContextProvider: Provider<Context>,
    private val betsSettingsManagerProvider: Provider<BetsSettingsManager>) {
    fun createViewModel(): BoostSummaryViewModel =
        BoostSummaryViewModelFactory.createViewModel(
            appContextProvider.get(),
            betsSettingsManagerProvider.get(),
        )

    public companion object {
        @JvmStatic
        public fun create(appContextProvider: Provider<Context>,
            betsSettingsManagerProvider: Provider<BetsSettingsManager>): BoostSummaryViewModelFactory =
            BoostSummaryViewModelFactory(appContextProvider,
            betsSettingsManagerProvider)

        public fun createViewModel(appContext: Context,
            betsSettingsManager: BetsSettingsManager): BoostSummaryViewModel =
            BoostSummaryViewModel(appContext, betsSettingsManager)
    }
}
