/*
 * Adapts an UpdateViewModelFactory to UpdateViewModel.Contract and wraps that adapter in a Dagger
 * provider that always returns the same adapter instance.
 */
package update2

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class UpdateFactoryProvider(
    private val delegateFactory: UpdateViewModelFactory
) : UpdateViewModel.Contract {
    /**
     * Each call builds a new view model through the delegate factory.
     */
    override fun create(): UpdateViewModel = delegateFactory.`get`()

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: UpdateViewModelFactory): Provider<UpdateViewModel.Contract> =
            InstanceFactory.create(UpdateFactoryProvider(delegateFactory))
    }
}
