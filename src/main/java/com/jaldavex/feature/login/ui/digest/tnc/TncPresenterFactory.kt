package com.jaldavex.feature.login.ui.digest.tnc

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import mo0.d_2
import mo0.f_2

/**
 * Passes each create call to the provider, which alone decides how the view model is built.
 */
class TncPresenterFactory(private val delegateFactory: TncViewModelProvider) :
    TncViewModel.Factory {
    companion object {
        @JvmStatic
        fun create(delegateFactory: TncViewModelProvider): f_2<TncViewModel.Factory> =
            d_2.a(TncPresenterFactory(delegateFactory))
    }

    override fun create(digestViewModel: DigestViewModel) =
        delegateFactory.createViewModel(digestViewModel)
}
