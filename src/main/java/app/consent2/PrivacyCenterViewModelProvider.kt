/*
 * Builds PrivacyCenterViewModel instances by combining a caller-supplied SavedStateHandle with a
 * context, consent manager and analytics manager taken from Dagger providers. createViewModel
 * resolves those providers and passes the values to newInstance, while create builds the provider
 * itself.
 */
package app.consent2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.consent.ConsentManager
import dagger.internal.Provider
import rgpd.RgpdAnalyticsManager

class PrivacyCenterViewModelProvider(
    private val appContext: Provider<Context>,
    private val rgpdManager: Provider<ConsentManager>,
    private val rgpdAnalyticsManager: Provider<RgpdAnalyticsManager>
) {
    fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): PrivacyCenterViewModel {
        // get() runs on each provider every time this is called, so whether the view models share
        // dependencies depends on how those providers are scoped.
        return newInstance(
            appContext = appContext.get(),
            rgpdManager = rgpdManager.get(),
            rgpdAnalyticsManager = rgpdAnalyticsManager.get(),
            savedStateHandle = savedStateHandle
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            rgpdManager: Provider<ConsentManager>,
            rgpdAnalyticsManager: Provider<RgpdAnalyticsManager>
        ): PrivacyCenterViewModelProvider {
            return PrivacyCenterViewModelProvider(appContext, rgpdManager, rgpdAnalyticsManager)
        }

        /**
         * Takes already resolved values, so a view model can be built directly without any
         * providers.
         */
        fun newInstance(
            appContext: Context,
            rgpdManager: ConsentManager,
            rgpdAnalyticsManager: RgpdAnalyticsManager,
            savedStateHandle: SavedStateHandle
        ): PrivacyCenterViewModel {
            return PrivacyCenterViewModel(appContext, rgpdManager, rgpdAnalyticsManager, savedStateHandle)
        }
    }
}
