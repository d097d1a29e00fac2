/*
 * Adapts FooterViewModelFactory to FooterViewModel.Factory: create() returns whatever
 * delegateFactory.get() yields. The static create wraps one adapter in an InstanceFactory, whose
 * Provider hands back that same adapter on every get.
 */
package com.jaldavex.feature.footer.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class FooterViewModelFactoryImpl(
    private val delegateFactory: FooterViewModelFactory,
) : FooterViewModel.Factory {

    override fun create(): FooterViewModel {
        return delegateFactory.get()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: FooterViewModelFactory): Provider<FooterViewModel.Factory> {
            return InstanceFactory.create(FooterViewModelFactoryImpl(delegateFactory))
        }
    }
}
