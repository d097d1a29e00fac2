/*
 * Sets the fragment's lateinit viewModelFactory field from outside, acting as its member injector.
 */
package offer.banner.notaxtooltip

internal abstract class NoTaxViewModelFactoryInjector {
    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: NoTaxVelriRaDialogFragment,
            viewModelFactory: NoTaxVelriRaViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
