/*
 * Adapts FingerprintViewModelFactory to the FingerprintOnboardingViewModel.Factory interface, so
 * each get() builds a new view model through the delegate. The companion create wraps one adapter
 * in a Dagger InstanceFactory, which hands back that same adapter on every request.
 */
package app.fingerprint.onboarding

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class FingerprintViewModelProvider(
    private val delegateFactory: FingerprintViewModelFactory
) : FingerprintOnboardingViewModel.Factory {

    override fun get(): FingerprintOnboardingViewModel = delegateFactory.createViewModel()

    companion object {
        // Wraps a single factory instance in a provider.
        @JvmStatic
        fun create(
            delegateFactory: FingerprintViewModelFactory
        ): Provider<FingerprintOnboardingViewModel.Factory> {
            return InstanceFactory.create(
                FingerprintViewModelProvider(
                    delegateFactory = delegateFactory
                )
            )
        }
    }
}
