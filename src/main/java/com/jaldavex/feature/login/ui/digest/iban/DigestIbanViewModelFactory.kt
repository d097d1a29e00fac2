/*
 * Adapts DigestIbanViewModelBuilder to the IbanDigestViewModel.Factory interface, so a holder of
 * that interface can get a view model by passing only a DigestViewModel.
 */
package com.jaldavex.feature.login.ui.digest.iban

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DigestIbanViewModelFactory(
private val delegateFactory: DigestIbanViewModelBuilder,
) : IbanDigestViewModel.Factory {
    
    override fun create(digestViewModel: DigestViewModel): IbanDigestViewModel {
        return delegateFactory.createViewModel(
            digestViewModel
        )
    }

    /**
     * The companion wraps one factory instance in a dagger InstanceFactory provider.
     */
    companion object {
        // Wraps a new factory instance into a provider.
        @JvmStatic
        fun createFactoryProvider(delegateFactory: DigestIbanViewModelBuilder): Provider<IbanDigestViewModel.Factory> =
            InstanceFactory.create(DigestIbanViewModelFactory(delegateFactory))
    }
}
