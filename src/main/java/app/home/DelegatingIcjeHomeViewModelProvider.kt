package app.home

import mo0.InstanceFactory
import mo0.ValueProvider

class DelegatingIcjeHomeViewModelProvider(
    private val delegateFactory: IcjeHomeViewModelFactoryHolder,
) : IcjeHomeViewModel.IcjeHomeViewModelProvider {
    /**
     * Every call builds a new view model. Reuse comes only from the ViewModelProvider store.
     */
    override fun get(): IcjeHomeViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: IcjeHomeViewModelFactoryHolder,
        ): ValueProvider<IcjeHomeViewModel.IcjeHomeViewModelProvider> {
            // Wraps a single delegating instance built here around the given holder.
            return InstanceFactory.create(DelegatingIcjeHomeViewModelProvider(delegateFactory))
        }
    }
}
