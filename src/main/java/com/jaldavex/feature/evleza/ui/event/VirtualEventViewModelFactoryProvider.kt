package com.jaldavex.feature.evleza.ui.event

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

class VirtualEventViewModelFactoryProvider constructor(
    private val delegateFactory: VirtualEventViewModelFactory
) : VirtualEventViewModel.VirtualEventNavigation {

    /**
     * Every call delegates to the factory, so each request gets a fresh view model bound to the
     * handle it passes in.
     */
    override fun create(savedStateHandle: SavedStateHandle): VirtualEventViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: VirtualEventViewModelFactory
        ): f_2<VirtualEventViewModel.VirtualEventNavigation> {
            return d_2.a(VirtualEventViewModelFactoryProvider(delegateFactory))
        }
    }
}
