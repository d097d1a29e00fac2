package app.orientation

import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts OrientationViewModelProvider to the OrientationViewModelFactory interface. The
 * companion's create wraps one adapter in a Dagger InstanceFactory, and each create call on the
 * adapter asks the provider's get for a new view model.
 */
class OrientationViewModelFactoryProvider(
    private val delegateFactory: OrientationViewModelProvider
) : OrientationViewModel.OrientationViewModelFactory {
    companion object OrientationViewModelFactoryProviderFactory {
        @JvmStatic
        fun create(
            delegateFactory: OrientationViewModelProvider
        ): Provider<OrientationViewModel.OrientationViewModelFactory> {
            return InstanceFactory.create(OrientationViewModelFactoryProvider(delegateFactory))
        }
    }

    override fun create(): OrientationViewModel {
        return delegateFactory.get()
    }
}
