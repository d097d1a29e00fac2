/*
 * Sets the fragment's lateinit viewModelFactory, which must happen before viewModel is first read,
 * or its lazy initializer throws.
 */
package basicdialog

abstract class BasicDialogFragmentInjector {

    companion object {
        @JvmStatic
        fun injectFactory(
            instance: BasicDialogFragment,
            viewModelFactory: BasicDialogViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
