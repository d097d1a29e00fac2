/*
 * Assigns a view model factory to the fragment's injected field, and Java callers can invoke it as
 * a static method.
 */
package melrizo

abstract class MelriZoDialogInjector {
  companion object {
    @JvmStatic
    fun inject(instance: MelriZoDialogFragment, viewModelFactory: MelriZoViewModel.Factory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
