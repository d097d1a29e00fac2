/*
 * Wraps an IcjeHomeViewModelFactoryHolder as the view-model provider interface, so each get()
 * builds a fresh IcjeHomeViewModel through the holder.
 */
package app.home

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DelegatingIcjeHomeViewModelProvider(
    private val delegateFactory: IcjeHomeViewModelFactoryHolder,
) : IcjeHomeViewModel.IcjeHomeViewModelProvider {
    override fun get(): IcjeHomeViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: IcjeHomeViewModelFactoryHolder,
        ): Provider<IcjeHomeViewModel.IcjeHomeViewModelProvider> {
            // The returned Dagger Provider hands back this same adapter instance on every call.
            return InstanceFactory.create(DelegatingIcjeHomeViewModelProvider(delegateFactory))
        }
    }
}
