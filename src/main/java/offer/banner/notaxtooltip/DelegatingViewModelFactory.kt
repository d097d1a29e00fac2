package offer.banner.notaxtooltip

import mo0.d_2
import mo0.f_2

/**
 * Adapts the provider to ViewModelFactory; each create() call builds a new view model.
 */
internal class DelegatingViewModelFactory(
    private val delegateFactory: NoTaxViewModelFactoryProvider,
) : NoTaxVelriRaViewModel.ViewModelFactory {

    override fun create(): NoTaxVelriRaViewModel = delegateFactory.createViewModel()

    companion object {

        @JvmStatic
        fun create(
            delegateFactory: NoTaxViewModelFactoryProvider,
        ): f_2<NoTaxVelriRaViewModel.ViewModelFactory> = d_2.a(
            DelegatingViewModelFactory(
                delegateFactory = delegateFactory,
            )
        )
    }
}
