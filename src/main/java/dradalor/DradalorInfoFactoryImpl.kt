/*
 * Adapts DradalorInfoViewModelDelegateFactory to the view model's nested DradalorInfoFactory
 * interface, so callers can ask for a view model without seeing its dependencies.
 */
package dradalor

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DradalorInfoFactoryImpl(
    private val delegateFactory: DradalorInfoViewModelDelegateFactory,
) : DradalorInfoViewModel.DradalorInfoFactory {

    /**
     * Each call asks the delegate for a fresh view model through its get method.
     */
    override fun create(): DradalorInfoViewModel = delegateFactory.get()

    companion object {
        // Wraps this factory so that InstanceFactory.create can expose it.
        @JvmStatic
        fun provideFactory(delegateFactory: DradalorInfoViewModelDelegateFactory): Provider<DradalorInfoViewModel.DradalorInfoFactory> = InstanceFactory.create(
            DradalorInfoFactoryImpl(delegateFactory)
        )
    }
}
