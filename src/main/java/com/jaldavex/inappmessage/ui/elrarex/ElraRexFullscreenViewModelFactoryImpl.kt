/*
 * Adapts ElraRexViewModelFactory to the view model's factory interface by forwarding create with
 * the same handle. The companion wraps one new adapter in a Dagger InstanceFactory, whose get
 * hands back that same instance every time.
 */
package com.jaldavex.inappmessage.ui.elrarex

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import elrarex.ui.ElraRexViewModelFactory

internal class ElraRexFullscreenViewModelFactoryImpl(
    private val delegateFactory: ElraRexViewModelFactory,
) : ElraRexFullscreenViewModel.ElraRexFullscreenViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): ElraRexFullscreenViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: ElraRexViewModelFactory,
        ): Provider<ElraRexFullscreenViewModel.ElraRexFullscreenViewModelFactory> {
            return InstanceFactory.create(ElraRexFullscreenViewModelFactoryImpl(delegateFactory))
        }
    }
}
