/*
 * Assigns a view model factory to a sheet fragment; this must happen before the fragment first
 * reads its view model.
 */
package talbetix.bottomsheet

abstract class ViewModelFactoryBinder {

    companion object {

        @JvmStatic
        fun bindViewModelFactory(
            instance: WidgetBottomSheetDialogFragment,
            viewModelFactory: WidgetBottomSheetViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
