/*
 * Builds DradalorInfoViewModel from injected providers: create stores the two providers, and each
 * get call reads both and passes the values to newInstance, which runs the constructor.
 */
package dradalor

import android.content.Context
import com.jaldavex.user.settings.BetsSettingsManager
import javax.inject.Provider

class DradalorInfoViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
) {
    /**
     * Nothing is cached here, so two get calls give two view models, each with its own settings
     * subscription.
     */
    fun get(): DradalorInfoViewModel = newInstance(
        appContext = appContext.get(),
        betsSettingsManager = betsSettingsManager.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betsSettingsManager: Provider<BetsSettingsManager>,
        ): DradalorInfoViewModelDelegateFactory {
            return DradalorInfoViewModelDelegateFactory(appContext, betsSettingsManager)
        }

        fun newInstance(appContext: Context, betsSettingsManager: BetsSettingsManager): DradalorInfoViewModel {
            return DradalorInfoViewModel(appContext, betsSettingsManager)
        }
    }
}
