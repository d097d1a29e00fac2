/*
 * Implements the assisted factory interface by forwarding both runtime arguments to
 * AddressModificationViewModel_Factory, which supplies the injected dependencies.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import androidx.lifecycle.SavedStateHandle
import address2.AddressFieldsPresenter
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class AddressModificationViewModelFactory_Impl(
    private val delegateFactory: AddressModificationViewModel_Factory
) : AddressModificationViewModel.AddressModificationViewModelFactory {
    override fun create(
        savedStateHandle: SavedStateHandle,
        addressFieldsViewModel: AddressFieldsPresenter,
    ): AddressModificationViewModel = delegateFactory.get(savedStateHandle, addressFieldsViewModel)

    companion object {
        // Wraps a single factory instance in InstanceFactory, so the Provider returns that same
        // instance on every get.
        @JvmStatic
        fun create(delegateFactory: AddressModificationViewModel_Factory): Provider<AddressModificationViewModel.AddressModificationViewModelFactory> =
            InstanceFactory.create<AddressModificationViewModel.AddressModificationViewModelFactory>(AddressModificationViewModelFactory_Impl(delegateFactory))
    }
}
