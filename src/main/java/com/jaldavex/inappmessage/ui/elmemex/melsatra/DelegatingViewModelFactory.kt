/*
 * Bridges an app-level view model factory to the factory interface the activity injects, and
 * exposes it as a Dagger provider so the graph can supply it.
 */
package com.jaldavex.inappmessage.ui.elmemex.melsatra

import androidx.lifecycle.SavedStateHandle

/**
 * Adapts the delegate to MelsaTraViewModelFactory. Each create call passes the SavedStateHandle
 * straight to createViewModel.
 */
class DelegatingViewModelFactory(
    private val delegateFactory: app.inappmessage.MelsaTraViewModelFactory)
    : MelsaTraViewModel.MelsaTraViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): MelsaTraViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object Provider {
        @JvmStatic
        fun createFactory(
            delegateFactory: app.inappmessage.MelsaTraViewModelFactory
        ): dagger.internal.Provider<MelsaTraViewModel.MelsaTraViewModelFactory> {
            // InstanceFactory returns this one adapter on every get, so only the view models
            // differ from call to call.
            return dagger.internal.InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
        }
    }
}
