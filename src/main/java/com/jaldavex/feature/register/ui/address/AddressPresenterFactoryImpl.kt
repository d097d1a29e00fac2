/*
 * Adapts AddressPresenterDelegateFactory to the RegisterAddressViewModelFactory interface by
 * forwarding each create call to the delegate. The companion wraps one adapter in a Dagger
 * Provider.
 */
package com.jaldavex.feature.register.ui.address

import address2.AddressFieldsView
import com.jaldavex.feature.register.ui.address.RegisterAddressViewModel.RegisterAddressViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class AddressPresenterFactoryImpl(private val delegateFactory: AddressPresenterDelegateFactory) :
    RegisterAddressViewModelFactory {
    override fun create(addressFieldsViewModel: AddressFieldsView): RegisterAddressViewModel {
        return delegateFactory.createPresenter(addressFieldsViewModel)
    }

    companion object Factory {
        @JvmStatic
        fun create(delegateFactory: AddressPresenterDelegateFactory): Provider<RegisterAddressViewModelFactory>{
            // InstanceFactory hands back this same adapter instance on every get().
            return InstanceFactory.create(AddressPresenterFactoryImpl(delegateFactory))
        }
    }
}
