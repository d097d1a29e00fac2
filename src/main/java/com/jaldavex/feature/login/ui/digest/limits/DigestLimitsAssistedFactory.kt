package com.jaldavex.feature.login.ui.digest.limits

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import mo0.d_2
import mo0.f_2

/**
 * Fulfils DigestLimitsViewModel.Factory by forwarding create to the delegate's createViewModel.
 */
class DigestLimitsAssistedFactory(private val delegateFactory: DigestLimitsViewModelFactory) :
    DigestLimitsViewModel.Factory {
    override fun create(digestViewModel: DigestViewModel): DigestLimitsViewModel =
        delegateFactory.createViewModel(digestViewModel)

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: DigestLimitsViewModelFactory): f_2<DigestLimitsViewModel.Factory> =
            d_2.a(DigestLimitsAssistedFactory(delegateFactory))
    }
}
