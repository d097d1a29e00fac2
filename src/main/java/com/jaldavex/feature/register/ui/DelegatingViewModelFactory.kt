/*
 * Adapts a RegisterViewModelFactory to RegisterViewModel.ViewModelFactory by forwarding create to
 * its createViewModel. The companion wraps one adapter in a Dagger InstanceFactory, so the
 * returned Provider yields that same adapter on every get.
 */
package com.jaldavex.feature.register.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class DelegatingViewModelFactory(
    private val delegateFactory: RegisterViewModelFactory
) : RegisterViewModel.ViewModelFactory {

    override fun create(handle: SavedStateHandle): RegisterViewModel =
        delegateFactory.createViewModel(handle)

    companion object {
        @JvmStatic
        fun create(delegateFactory: RegisterViewModelFactory): Provider<RegisterViewModel.ViewModelFactory> =
            InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
    }
}
