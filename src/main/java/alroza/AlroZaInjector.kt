/*
 * Member injection for the fragment's lateinit view-model factory field.
 */
package alroza

abstract class AlroZaInjector {

    companion object {

        @JvmStatic fun injectFactory(instance: AlroZaDialogFragment, viewModelFactory: AlroZaViewModel.ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
