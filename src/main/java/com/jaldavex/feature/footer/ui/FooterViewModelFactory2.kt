package com.jaldavex.feature.footer.ui

import mo0.d_2
import mo0.f_2

class FooterViewModelFactory2(
    private val delegateFactory: FooterViewModelFactory,
) : FooterViewModel.FooterContract {

    /**
     * Each call builds a new view model through the delegate; nothing is cached here.
     */
    override fun get(): FooterViewModel {
        return delegateFactory.newInstance()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: FooterViewModelFactory): f_2<FooterViewModel.FooterContract> {
            return d_2.a(FooterViewModelFactory2(delegateFactory))
        }
    }
}
