/*
 * Adapts GarveLixComponentProvider to the view model's entry point, so each createViewModel call
 * delegates to createComponent. The companion wraps the adapter in a Dagger Provider.
 */
package com.jaldavex.documents.ui.garvelix.page1

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import garvelix.GarveLixComponentProvider

class GarveLixPage1ViewModelProvider(
    private val delegateFactory: GarveLixComponentProvider,
) : GarveLixPage1ViewModel.GarveLixPage1ViewModelEntryPoint {
    override fun createViewModel(): GarveLixPage1ViewModel = delegateFactory.createComponent()

    companion object {
        // Wraps a new entry point around the delegate factory in a Dagger instance provider.
        @JvmStatic
        fun provide(
            delegateFactory: GarveLixComponentProvider,
        ): Provider<GarveLixPage1ViewModel.GarveLixPage1ViewModelEntryPoint> =
            InstanceFactory.create(GarveLixPage1ViewModelProvider(delegateFactory))
    }
}
