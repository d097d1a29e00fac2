/*
 * Adapts PopularStepViewModelFactory to the PopularStepViewModel.Factory interface, so callers
 * supply only the MainHeaderViewModel and the delegate supplies every other dependency.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import com.jaldavex.toolbar.MainHeaderViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PopularStepViewModelAssistedFactory(
    private val delegateFactory: PopularStepViewModelFactory
) : PopularStepViewModel.Factory {
    override fun create(headerViewModel: MainHeaderViewModel) =
        delegateFactory.createViewModel(headerViewModel)

    companion object {

        // Wraps one adapter in a Dagger provider that returns that same instance on every get().
        @JvmStatic
        fun create(
            delegateFactory: PopularStepViewModelFactory
        ): Provider<PopularStepViewModel.Factory> =
            InstanceFactory.create(PopularStepViewModelAssistedFactory(delegateFactory))
    }
}
