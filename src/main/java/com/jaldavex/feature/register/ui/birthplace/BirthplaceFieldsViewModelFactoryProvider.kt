/*
 * Adapts a BirthplaceFieldsViewModelFactory to the BirthplaceViewModel.Factory interface. get()
 * asks the wrapped factory for a new view model on every call, and create() wraps one adapter in a
 * Dagger InstanceFactory that returns that same adapter each time.
 */
package com.jaldavex.feature.register.ui.birthplace

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class BirthplaceFieldsViewModelFactoryProvider(
    private val delegateFactory: BirthplaceFieldsViewModelFactory,
) : BirthplaceViewModel.Factory {
    public override fun `get`(): BirthplaceViewModel = delegateFactory.createViewModel()

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: BirthplaceFieldsViewModelFactory): Provider<BirthplaceViewModel.Factory> =
            InstanceFactory.create(BirthplaceFieldsViewModelFactoryProvider(delegateFactory))
    }
}
