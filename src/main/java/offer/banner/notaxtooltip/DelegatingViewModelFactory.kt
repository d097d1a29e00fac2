/*
 * Adapts NoTaxViewModelFactoryProvider to the view model's ViewModelFactory interface. The
 * companion wraps a single instance in a Dagger InstanceFactory, so every get() returns that same
 * factory.
 */
package offer.banner.notaxtooltip

import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class DelegatingViewModelFactory(
    private val delegateFactory: NoTaxViewModelFactoryProvider,
) : NoTaxVelriRaViewModel.ViewModelFactory {

    override fun create(): NoTaxVelriRaViewModel = delegateFactory.createViewModel()

    companion object {

        @JvmStatic
        fun create(
            delegateFactory: NoTaxViewModelFactoryProvider,
        ): Provider<NoTaxVelriRaViewModel.ViewModelFactory> = InstanceFactory.create(
            DelegatingViewModelFactory(
                delegateFactory = delegateFactory,
            )
        )
    }
}
