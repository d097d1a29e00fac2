/*
 * Supplies GarveLixPage1ViewModel instances from three javax.inject providers. An instance holds
 * the providers, and createComponent turns them into concrete dependencies. The companion's create
 * and newComponent give static entry points for building either the provider or the view model
 * directly.
 */
package garvelix

import app.documents.DocumentUploadAnalytics
import android.content.Context
import com.jaldavex.documents.ui.garvelix.page1.GarveLixPage1ViewModel
import javax.inject.Provider
import app.regulation.provider.BetRegulationChecker

/**
 * Builds [GarveLixPage1ViewModel] from injected providers.
 */
class GarveLixComponentProvider(
        private val appContext: Provider<Context>,
        private val isProofOfAddressByActivationCodeAvailableUseCase: Provider<BetRegulationChecker>,
        private val analyticsManager: Provider<DocumentUploadAnalytics>,
) {

    /**
     * Each provider is resolved only when this is called, and each call builds a new
     * GarveLixPage1ViewModel.
     */
    fun createComponent() =
            newComponent(
                    appContext = appContext.get(),
                    isProofOfAddressByActivationCodeAvailableUseCase = isProofOfAddressByActivationCodeAvailableUseCase.get(),
                    analyticsManager = analyticsManager.get()
            )

    companion object {
        // Only stores the providers; none of them is resolved until createComponent runs.
        @JvmStatic
        fun create(
                appContext: Provider<Context>,
                isProofOfAddressByActivationCodeAvailableUseCase: Provider<BetRegulationChecker>,
                analyticsManager: Provider<DocumentUploadAnalytics>,
        ) = GarveLixComponentProvider(
                appContext = appContext,
                isProofOfAddressByActivationCodeAvailableUseCase = isProofOfAddressByActivationCodeAvailableUseCase,
                analyticsManager = analyticsManager
        )

        // Takes dependencies that are already resolved, so it bypasses the providers entirely;
        // each argument is passed to the view model under the same name.
        fun newComponent(
                appContext: Context,
                isProofOfAddressByActivationCodeAvailableUseCase: BetRegulationChecker,
                analyticsManager: DocumentUploadAnalytics
        ) = GarveLixPage1ViewModel(
                appContext = appContext,
                isProofOfAddressByActivationCodeAvailableUseCase = isProofOfAddressByActivationCodeAvailableUseCase,
                analyticsManager = analyticsManager
        )
    }
}
