/*
 * Sets the sheet's view model factory from outside through a static entry point.
 */
package quavodex

abstract class QuavoDexBottomSheetInjector {
  companion object {
    @JvmStatic
    fun injectViewModelFactory(instance: QuavoDexBottomSheet,
        viewModelFactory: QuavoDexViewModel.Factory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
