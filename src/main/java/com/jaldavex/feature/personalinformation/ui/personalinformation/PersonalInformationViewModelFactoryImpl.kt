/*
 * Adapts PersonalInformationViewModelFactory to the PersonalInformationViewModel.Contract
 * interface by forwarding createViewModel. It also wraps the adapter in a Dagger Provider.
 */
package com.jaldavex.feature.personalinformation.ui.personalinformation

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PersonalInformationViewModelFactoryImpl(
    private val delegateFactory: PersonalInformationViewModelFactory
) : PersonalInformationViewModel.Contract {
    /**
     * Each call is delegated, so it returns a new view model built from the delegate's providers
     * at that moment.
     */
    override fun createViewModel(): PersonalInformationViewModel =
        delegateFactory.createViewModel()

    /**
     * InstanceFactory returns the same adapter object on every get(), so all consumers share one
     * Contract.
     */
    companion object {
        // Wraps a new instance around the delegate factory.
        @JvmStatic
        fun create(delegateFactory: PersonalInformationViewModelFactory): Provider<PersonalInformationViewModel.Contract> =
            InstanceFactory.create(PersonalInformationViewModelFactoryImpl(delegateFactory))
    }
}
