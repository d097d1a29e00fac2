package com.jaldavex.feature.alritor.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts the provider to AlriTorViewModel.Factory, and each createPresenter() call yields a
 * fresh view model through get().
 */
class AlriTorPresenterFactoryImpl(private val delegateFactory: AlriTorPresenterProvider) :
    AlriTorViewModel.Factory {

    override fun createPresenter(): AlriTorViewModel {
        return delegateFactory.get()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: AlriTorPresenterProvider): Provider<AlriTorViewModel.Factory> {
            // InstanceFactory hands back this single factory object on every get(), while the view
            // models it creates stay per call.
            return InstanceFactory.create(AlriTorPresenterFactoryImpl(delegateFactory))
        }
    }
}
