package com.jaldavex.feature.login.ui.digest.iban

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import mo0.d_2
import mo0.f_2

/**
 * Adapts DigestIbanViewModelBuilder to IbanDigestViewModel.Factory. It keeps no state beyond the
 * builder.
 */
class DigestIbanViewModelFactory(
private val delegateFactory: DigestIbanViewModelBuilder,
) : IbanDigestViewModel.Factory {
    
    /**
     * Each call yields a new IbanDigestViewModel tied to this digestViewModel.
     */
    override fun create(digestViewModel: DigestViewModel): IbanDigestViewModel {
        return delegateFactory.createViewModel(
            digestViewModel
        )
    }

    companion object {
        // Wraps a new factory instance into a provider.
        @JvmStatic
        fun createFactoryProvider(delegateFactory: DigestIbanViewModelBuilder): f_2<IbanDigestViewModel.Factory> =
            d_2.a(DigestIbanViewModelFactory(delegateFactory))
    }
}
