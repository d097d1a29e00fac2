package com.jaldavex.feature.register.ui.birthplace

import mo0.d_2
import mo0.f_2

/**
 * Adapts the factory to BirthplaceViewModel.Factory. Each get() returns a new view model, never a
 * reused one.
 */
public class BirthplaceFieldsViewModelFactoryProvider(
    private val delegateFactory: BirthplaceFieldsViewModelFactory,
) : BirthplaceViewModel.Factory {
    public override fun `get`(): BirthplaceViewModel = delegateFactory.createViewModel()

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: BirthplaceFieldsViewModelFactory): f_2<BirthplaceViewModel.Factory> =
            d_2.a(BirthplaceFieldsViewModelFactoryProvider(delegateFactory))
    }
}
