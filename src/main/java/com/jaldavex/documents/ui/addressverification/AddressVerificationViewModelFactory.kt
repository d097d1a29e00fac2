/*
 * Implements the view model entry point by handing each SavedStateHandle to the delegate's
 * createAssistedViewModel and returning its result. createFactoryProvider wraps a single factory
 * instance in Dagger's InstanceFactory, so the provider hands out that same instance on every get.
 */
package com.jaldavex.documents.ui.addressverification

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class AddressVerificationViewModelFactory(private val delegateFactory: AddressVerificationViewModelDelegateFactory) :
    AddressVerificationViewModel.AddressVerificationEntryPoint {

    override fun createViewModel(savedStateHandle: SavedStateHandle): AddressVerificationViewModel =
        delegateFactory.createAssistedViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: AddressVerificationViewModelDelegateFactory
        ): Provider<AddressVerificationViewModel.AddressVerificationEntryPoint> =
            InstanceFactory.create<AddressVerificationViewModel.AddressVerificationEntryPoint>(
                AddressVerificationViewModelFactory(delegateFactory)
            )
    }
}
