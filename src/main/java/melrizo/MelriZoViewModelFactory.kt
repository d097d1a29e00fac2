/*
 * Adapts MelriZoViewModelProvider to MelriZoViewModel.Factory and wraps one adapter in a Dagger
 * InstanceFactory. Every get returns that same adapter, while create builds a new view model on
 * each call.
 */
package melrizo

import dagger.internal.Factory
import dagger.internal.InstanceFactory

class MelriZoViewModelFactory(
  private val delegateFactory: MelriZoViewModelProvider,
) : MelriZoViewModel.Factory {
  override fun create() = delegateFactory.createViewModel()

  companion object {
    @JvmStatic
    fun create(
      delegateFactory: MelriZoViewModelProvider,
    ): Factory<MelriZoViewModel.Factory> =
      InstanceFactory.create(MelriZoViewModelFactory(delegateFactory))
  }
}
