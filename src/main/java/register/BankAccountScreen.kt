/*
 * Builds the proof of address step's view model from five providers. On each get it reads every
 * provider once and passes the values in constructor order, so each provider decides whether a
 * dependency is shared or new. The companion create builds the factory from the same providers
 * without reading them.
 */
package register

import analytics.registration.RegistrationAnalytics
import android.content.Context
import com.jaldavex.feature.register.domain.usecase.FeatureFlagsUseCase
import com.jaldavex.feature.register.domain.usecase.IdentityCheckUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterRepositoryUseCase
import com.jaldavex.feature.register.ui.proofofaddress.ProofOfAddressViewModel
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Makes the proof of address step's view model; every get() builds a new one from the providers.
 */
class BankAccountScreen(
    private val appContext: Provider<Context>,
    private val checkDocumentsUseCase: Provider<RegisterRepositoryUseCase>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>,
    private val identityCheckUseCase: Provider<IdentityCheckUseCase>,
    private val waitForMeldaLioFetchedUseCase: Provider<FeatureFlagsUseCase>,
) : Factory<ProofOfAddressViewModel> {
    /**
     * The order must match ProofOfAddressViewModel's constructor: context, register repository use
     * case, analytics, identity check, feature flags.
     */
    override fun get(): ProofOfAddressViewModel = ProofOfAddressViewModel(
        appContext.get(),
        checkDocumentsUseCase.get(),
        registerAnalyticsManager.get(),
        identityCheckUseCase.get(),
        waitForMeldaLioFetchedUseCase.get(),
    )

    companion object {
        // JvmStatic lets Java callers call create on the class without naming Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            checkDocumentsUseCase: Provider<RegisterRepositoryUseCase>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>,
            identityCheckUseCase: Provider<IdentityCheckUseCase>,
            waitForMeldaLioFetchedUseCase: Provider<FeatureFlagsUseCase>,
        ): BankAccountScreen = BankAccountScreen(
            appContext,
            checkDocumentsUseCase,
            registerAnalyticsManager,
            identityCheckUseCase,
            waitForMeldaLioFetchedUseCase,
        )
    }
}
