/*
 * Wraps a CydeTroV2ViewModelFactory so it can serve as CydeTroV2ViewModel.ViewModelFactory. The
 * companion method builds one adapter and hands it out through a Dagger Provider.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import peldabex.CydeTroV2ViewModelFactory
import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts the delegate factory to the ViewModelFactory interface nested in
 * CydeTroV2ViewModel, passing the SavedStateHandle through unchanged.
 */
class CydeTroViewModelFactory(
    private val delegateFactory: CydeTroV2ViewModelFactory
) : CydeTroV2ViewModel.ViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): CydeTroV2ViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: CydeTroV2ViewModelFactory
        ): Provider<CydeTroV2ViewModel.ViewModelFactory> {
            // InstanceFactory returns this same adapter on every get, so all users of the provider
            // share one instance and one delegate.
            return InstanceFactory.create<CydeTroV2ViewModel.ViewModelFactory>(
                CydeTroViewModelFactory(delegateFactory)
            )
        }
    }
}
