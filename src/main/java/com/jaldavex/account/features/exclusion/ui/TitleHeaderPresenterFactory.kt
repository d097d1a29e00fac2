/*
 * Implements JustifiedSelfExclusionViewModel's assisted factory by forwarding the HeaderViewModel
 * to JustifiedSelfExclusionViewModelFactory.createViewModel, so each create call returns whatever
 * view model the delegate builds. The companion wraps one instance in a Dagger InstanceFactory,
 * which returns that same factory on every get.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.toolbar.HeaderViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class TitleHeaderPresenterFactory(
    private val delegateFactory: JustifiedSelfExclusionViewModelFactory
) : JustifiedSelfExclusionViewModel.JustifiedSelfExclusionViewModelAssistedFactory {

    override fun create(headerViewModel: HeaderViewModel): JustifiedSelfExclusionViewModel =
        delegateFactory.createViewModel(headerViewModel)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: JustifiedSelfExclusionViewModelFactory
        ): Provider<JustifiedSelfExclusionViewModel.JustifiedSelfExclusionViewModelAssistedFactory> =
            InstanceFactory.create(TitleHeaderPresenterFactory(delegateFactory))
    }
}
