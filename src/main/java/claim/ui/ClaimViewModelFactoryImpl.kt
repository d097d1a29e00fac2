package claim.ui

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

/**
 * This adapts ClaimViewModelProviderFactory to ClaimViewModelFactory. create passes the handle
 * through unchanged.
 */
public class ClaimViewModelFactoryImpl public constructor(
  private val delegateFactory: ClaimViewModelProviderFactory,
) : ClaimViewModel.ClaimViewModelFactory {
  public override fun create(savedStateHandle: SavedStateHandle): ClaimViewModel {
    return delegateFactory.createViewModel(savedStateHandle)
  }

  public companion object {
    @JvmStatic
    public fun createProvider(delegateFactory: ClaimViewModelProviderFactory):
        FactoryProvider<ClaimViewModel.ClaimViewModelFactory> =
        Factories.create(ClaimViewModelFactoryImpl(delegateFactory))
  }
}
