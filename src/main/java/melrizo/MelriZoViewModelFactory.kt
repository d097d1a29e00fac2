package melrizo

import providers.Factories
import providers.FactoryProvider

class MelriZoViewModelFactory(
  private val delegateFactory: MelriZoViewModelProvider,
) : MelriZoViewModel.Factory {
  /**
   * Always builds a new instance; any reuse is left to ViewModelProvider's store.
   */
  override fun create() = delegateFactory.createViewModel()

  companion object {
    @JvmStatic
    fun create(
      delegateFactory: MelriZoViewModelProvider,
    ): FactoryProvider<MelriZoViewModel.Factory> =
      Factories.create(MelriZoViewModelFactory(delegateFactory))
  }
}
