/*
 * Creates the postal proof-of-address view model from two javax.inject Providers, reading them
 * when the model is created rather than when the delegate is built.
 */
package proofofaddress

import analytics.registration.RegistrationAnalytics
import android.content.Context
import com.jaldavex.feature.register.ui.proofofaddress.postal.PostalProofOfAddressViewModel
import javax.inject.Provider

/**
 * Builds the mail code step's view model; every call makes a new one from the providers.
 */
class PostalViewModelDelegate(
    private val appContext: Provider<Context>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
) {
    /**
     * Calls get on both providers on every call; whether that gives fresh instances depends on
     * their bindings.
     */
    fun createViewModel(): PostalProofOfAddressViewModel =
        PostalProofOfAddressViewModel(appContext.get(), registerAnalyticsManager.get())

    companion object {
        // @JvmStatic lets Java callers use create without going through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
        ): PostalViewModelDelegate = PostalViewModelDelegate(appContext, registerAnalyticsManager)
    }
}
