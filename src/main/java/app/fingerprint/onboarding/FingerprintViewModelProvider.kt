package app.fingerprint.onboarding

import mo0.d_2
import mo0.f_2

/**
 * Adapts FingerprintViewModelFactory to the FingerprintOnboardingViewModel.Factory interface.
 */
class FingerprintViewModelProvider(
    private val delegateFactory: FingerprintViewModelFactory
) : FingerprintOnboardingViewModel.Factory {

    /**
     * Every get() builds a fresh view model; this class adds no caching of its own.
     */
    override fun get(): FingerprintOnboardingViewModel = delegateFactory.createViewModel()

    companion object {
        // Wraps a single factory instance in a provider.
        @JvmStatic
        fun create(
            delegateFactory: FingerprintViewModelFactory
        ): f_2<FingerprintOnboardingViewModel.Factory> {
            return d_2.a(
                FingerprintViewModelProvider(
                    delegateFactory = delegateFactory
                )
            )
        }
    }
}
