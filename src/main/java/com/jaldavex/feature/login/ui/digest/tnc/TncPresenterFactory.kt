/*
 * Adapts a TncViewModelProvider to TncViewModel.Factory by forwarding create to createViewModel;
 * the static create wraps one adapter in a Dagger InstanceFactory, whose provider returns that
 * same instance each time.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class TncPresenterFactory(private val delegateFactory: TncViewModelProvider) :
    TncViewModel.Factory {
    companion object {
        @JvmStatic
        fun create(delegateFactory: TncViewModelProvider): Provider<TncViewModel.Factory> =
            InstanceFactory.create(TncPresenterFactory(delegateFactory))
    }

    override fun create(digestViewModel: DigestViewModel) =
        delegateFactory.createViewModel(digestViewModel)
}
