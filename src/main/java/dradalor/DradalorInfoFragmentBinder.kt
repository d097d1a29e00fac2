/*
 * Static injection hook that writes the factory into the fragment's lateinit field before its
 * model is built.
 */
package dradalor

abstract class DradalorInfoFragmentBinder {

    companion object {
        @JvmStatic
        fun bindViewModelFactory(
            instance: DradalorInfoDialogFragment,
            viewModelFactory: DradalorInfoViewModel.DradalorInfoFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
