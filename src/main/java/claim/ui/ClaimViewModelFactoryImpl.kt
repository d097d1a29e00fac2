/*
 * Adapts ClaimViewModelProviderFactory to the ClaimViewModelFactory interface by forwarding each
 * SavedStateHandle to it. createProvider wraps one such adapter in a Dagger InstanceFactory, so
 * that provider hands back that single instance.
 */
package claim.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class ClaimViewModelFactoryImpl public constructor(
  private val delegateFactory: ClaimViewModelProviderFactory,
) : ClaimViewModel.ClaimViewModelFactory {
  public override fun createViewModel(savedStateHandle: SavedStateHandle): ClaimViewModel {
    return delegateFactory.createViewModel(savedStateHandle)
  }

  public companion object {
    @JvmStatic
    public fun createProvider(delegateFactory: ClaimViewModelProviderFactory):
        Provider<ClaimViewModel.ClaimViewModelFactory> =
        InstanceFactory.create(ClaimViewModelFactoryImpl(delegateFactory))
  }
}
