package com.jaldavex.feature.bettutorial.ui.popularstep

import com.jaldavex.toolbar.MainHeaderViewModel
import mo0.d_2
import mo0.f_2

/**
 * Adapts PopularStepViewModelFactory to PopularStepViewModel.Factory. Each create call forwards
 * headerViewModel to the delegate's createViewModel.
 */
class PopularStepViewModelAssistedFactory(
    private val delegateFactory: PopularStepViewModelFactory
) : PopularStepViewModel.Factory {
    override fun create(headerViewModel: MainHeaderViewModel) =
        delegateFactory.createViewModel(headerViewModel)

    companion object {

        @JvmStatic
        fun create(
            delegateFactory: PopularStepViewModelFactory
        ): f_2<PopularStepViewModel.Factory> =
            d_2.a(PopularStepViewModelAssistedFactory(delegateFactory))
    }
}
