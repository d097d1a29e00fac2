/*
 * Adapts IncompatibleBuildViewModelFactoryHolder to the ViewModelFactory interface and exposes the
 * adapter as a Dagger Provider.
 */
package com.jaldavex.feature.splash.ui.incompatible

import splash.factories.IncompatibleBuildViewModelFactoryHolder
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class IncompatibleBuildViewModelFactoryImpl(
    private val delegateFactory: IncompatibleBuildViewModelFactoryHolder
) : IncompatibleBuildViewModel.ViewModelFactory {

    override fun createViewModel(): IncompatibleBuildViewModel {
        // Delegates every call to the holder's newViewModel.
        return delegateFactory.newViewModel()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: IncompatibleBuildViewModelFactoryHolder
        ): Provider<IncompatibleBuildViewModel.ViewModelFactory> {
            // InstanceFactory wraps one prebuilt instance, so the provider hands out the same
            // factory object every time.
            return InstanceFactory.create(IncompatibleBuildViewModelFactoryImpl(delegateFactory))
        }
    }
}
