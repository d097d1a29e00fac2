package com.jaldavex.feature.splash.ui.incompatible

import splash.factories.IncompatibleBuildViewModelFactoryHolder
import inject.Factories
import inject.FactoryProvider

class IncompatibleBuildViewModelFactoryImpl(
    private val delegateFactory: IncompatibleBuildViewModelFactoryHolder
) : IncompatibleBuildViewModel.ViewModelFactory {

    /**
     * Delegates on every call. ViewModelProvider caches the result, so the activity calls this
     * once per ViewModel store.
     */
    override fun createViewModel(): IncompatibleBuildViewModel {
        return delegateFactory.newViewModel()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: IncompatibleBuildViewModelFactoryHolder
        ): FactoryProvider<IncompatibleBuildViewModel.ViewModelFactory> {
            return Factories.create(IncompatibleBuildViewModelFactoryImpl(delegateFactory))
        }
    }
}
