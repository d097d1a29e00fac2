/*
 * Adapts RegisterBirthplaceViewModelFactory to the assisted-factory interface by forwarding each
 * create call, and can wrap one adapter in a Dagger provider.
 */
package com.jaldavex.feature.register.ui.birthplace

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class BirthplaceFieldsFactory(
    private val delegateFactory: RegisterBirthplaceViewModelFactory,
) : RegisterBirthplaceViewModel.RegisterBirthplaceViewModelAssistedFactory {
    override fun create(birthplaceFieldsViewModel: BirthplaceViewModel): RegisterBirthplaceViewModel =
        delegateFactory.createViewModel(birthplaceFieldsViewModel)

    public companion object {
        @JvmStatic
        public fun createFactory(delegateFactory: RegisterBirthplaceViewModelFactory): Provider<BirthplaceFieldsFactory> =
            InstanceFactory.create(BirthplaceFieldsFactory(delegateFactory))
    }
}
